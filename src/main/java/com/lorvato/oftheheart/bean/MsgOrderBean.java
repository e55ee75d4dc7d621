/*
 * Pairs a reply status with one order object. The order holds the counterpart's avatar, nickname
 * and labels, plus the order's own status, price, code and creation time. The two status fields
 * share a name but sit at different levels.
 */
package com.lorvato.oftheheart.bean;

/** Reply of selectConsultOrderByOrdercodeStatus: one order. */
public class MsgOrderBean {
    /**
     * The reply's status, not the order's; the order's own status is data.status.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String head_img;
        /**
         * The order's state as an int, defaulting to 0 when absent.
         */
        private int status;
        private String nickname;
        private String main_label;
        private String label;
        /**
         * The price as a double, 0.0 when absent.
         */
        private double money;
        /**
         * The order code as text. It is the key that identifies this order in other replies such
         * as FabuTiwenBean and OrderListBean.
         */
        private String ordercode;
        private String ctime;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMain_label() {
            return main_label;
        }

        public void setMain_label(String main_label) {
            this.main_label = main_label;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}

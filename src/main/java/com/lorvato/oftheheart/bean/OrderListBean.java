/*
 * Models the consultation order list as a status plus a list of order rows. Only the row class is
 * Serializable, so a single row can be put into an Intent but the whole reply cannot. Each row
 * carries both parties' ids and three int flags describing payment, rating and refund state.
 */
package com.lorvato.oftheheart.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the consultation order lists; a row is passed on as Intent extra "data". */
public class OrderListBean {
    /**
     * The reply status, separate from each row's order status.
     */
    private int status;
    /**
     * Null when the reply has no list. Each element can be passed on by itself, but the list's
     * owner object cannot.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** status 0 待付款 / 1 待咨询 / 2 已完成; is_eva 2 = not rated; is_refund 2 = refundable. */
    public static class DataBean implements Serializable {
        /**
         * The order's code, used to look the order up again, as in MsgOrderBean.
         */
        private String ordercode;
        /**
         * A primitive int, so a missing status reads as 0, which is the first state listed above,
         * not "unknown".
         */
        private int status;
        private String nickname;
        private String head_img;
        private String main_label;
        private String label;
        private String content;
        private String ctime;
        /**
         * Price as a double, 0.0 when absent.
         */
        private double money;
        /**
         * An int defaulting to 0, so a missing value is not the not-rated value 2.
         */
        private int is_eva;
        /**
         * Also defaults to 0 when absent, which is not the refundable value 2.
         */
        private int is_refund;
        /**
         * The consultant's user id, kept as text alongside the buyer's userid.
         */
        private String consult_userid;
        /**
         * The ordering user's id as text. With consult_userid, it lets a screen decide which side
         * the viewer is on.
         */
        private String userid;

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getIs_eva() {
            return is_eva;
        }

        public void setIs_eva(int is_eva) {
            this.is_eva = is_eva;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public String getConsult_userid() {
            return consult_userid;
        }

        public void setConsult_userid(String consult_userid) {
            this.consult_userid = consult_userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}

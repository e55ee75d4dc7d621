/*
 * Wraps a status and a list of question or answer rows in one shape. Each row carries text fields,
 * a money amount, a reply count and three int flags, sel_type, is_repaly and status. Callers tell
 * question rows from answer rows with sel_type, since the list can hold both.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectAnswerListByUserid: my questions or answers. */
public class MyWendaBean {
    private int status;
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

    /** sel_type 2 = answer row; is_repaly 1 answered; status 1 unfinished. */
    public static class DataBean {
        private String id;
        private String answer_type_name;
        /**
         * The category as a String, distinct from the int sel_type that marks whether the row is a
         * question or an answer.
         */
        private String type;
        /**
         * The reward as a double, 0.0 when absent.
         */
        private double money;
        /**
         * The question's title text; null if the reply omits it.
         */
        private String qustion_title;
        private String ctime;
        /**
         * Reply count as an int, 0 when not sent.
         */
        private int relay_num;
        private int sel_type;
        /**
         * An int defaulting to 0, so a missing flag matches neither answered (1) nor any other
         * sent value.
         */
        private int is_repaly;
        /**
         * The row's own state, separate from the reply status on the outer class; missing reads as
         * 0, not 1.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswer_type_name() {
            return answer_type_name;
        }

        public void setAnswer_type_name(String answer_type_name) {
            this.answer_type_name = answer_type_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getQustion_title() {
            return qustion_title;
        }

        public void setQustion_title(String qustion_title) {
            this.qustion_title = qustion_title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getRelay_num() {
            return relay_num;
        }

        public void setRelay_num(int relay_num) {
            this.relay_num = relay_num;
        }

        public int getSel_type() {
            return sel_type;
        }

        public void setSel_type(int sel_type) {
            this.sel_type = sel_type;
        }

        public int getIs_repaly() {
            return is_repaly;
        }

        public void setIs_repaly(int is_repaly) {
            this.is_repaly = is_repaly;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

/*
 * Holds the open-question reply as a status code plus a list of DataBean rows. Each row gives a
 * question's id, type name, title, creation time and price. There is no logic beyond plain
 * accessors.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectAnswerList: open questions. */
public class QuestionListBean {
    /**
     * Unset reads 0; the bean itself gives the code no meaning.
     */
    private int status;
    /**
     * Null until set, so a missing list and an empty list are different states and a caller must
     * check for both.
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

    public static class DataBean {
        private String id;
        private String answer_type_name;
        private String qustion_title;
        private String ctime;
        /**
         * Price as a double; it reads 0.0 both for a zero price and when the value was never set.
         */
        private double money;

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}

/*
 * Wraps one question's detail: a status code plus a DataBean with the type, price, time, title,
 * visibility flag, type id and raw card data. The threeCard text is kept unparsed, so a reader
 * must decode it into PaiListBean.DataBean items itself before it can show any cards.
 */
package com.lorvato.oftheheart.bean;

/** Reply of selectAnswerById: one question. */
public class WendadetailsBean {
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

    /** isQuery 1 = answers public; answerTypeId "1" = tarot; threeCard is a JSON array of PaiListBean.DataBean. */
    public static class DataBean {
        private String answerTypeName;
        private String type;
        private double money;
        private String ctime;
        private String qustionTitle;
        /**
         * Defaults to 0, which is not 1, so a reply without this flag leaves the answers
         * non-public.
         */
        private int isQuery;
        /**
         * Held as a String, so the tarot check is a text comparison with equals: "1" matches, but
         * "01" or " 1" do not.
         */
        private String answerTypeId;
        /**
         * Stays a raw JSON string and is null when unset, so guard against null before handing it
         * to a parser.
         */
        private String threeCard;

        public String getAnswerTypeName() {
            return answerTypeName;
        }

        public void setAnswerTypeName(String answerTypeName) {
            this.answerTypeName = answerTypeName;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getQustionTitle() {
            return qustionTitle;
        }

        public void setQustionTitle(String qustionTitle) {
            this.qustionTitle = qustionTitle;
        }

        public int getIsQuery() {
            return isQuery;
        }

        public void setIsQuery(int isQuery) {
            this.isQuery = isQuery;
        }

        public String getAnswerTypeId() {
            return answerTypeId;
        }

        public void setAnswerTypeId(String answerTypeId) {
            this.answerTypeId = answerTypeId;
        }

        public String getThreeCard() {
            return threeCard;
        }

        public void setThreeCard(String threeCard) {
            this.threeCard = threeCard;
        }
    }
}

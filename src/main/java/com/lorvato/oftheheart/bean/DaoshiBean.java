/*
 * Wraps a status code and a list of consultant rows. Each row is a flat record of seven String
 * fields, so the bean does no conversion and no checking. Nested DataBean is the element type of
 * the data list and is used only there.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectConsultors: the home page's consultants. */
public class DaoshiBean {
    /**
     * A primitive int, so a reply without a status reads as 0 rather than null.
     */
    private int status;
    /**
     * Stays null when the reply carries no data list, so callers must check for null before they
     * iterate.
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

    /**
     * One consultant row. Every field is a String, including the score, price and sex, which keeps
     * whatever text the reply sent.
     */
    public static class DataBean {
        private String id;
        private String head_img;
        private String nickname;
        /**
         * Kept as text, so ranking or comparing scores needs a parse by the caller; "4.5" and "10"
         * would sort wrongly as strings.
         */
        private String good_score;
        /**
         * Text as well; arithmetic on the minimum price needs a numeric parse, and an empty or
         * null value must be handled first.
         */
        private String min_money;
        private String signature;
        private String sex;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGood_score() {
            return good_score;
        }

        public void setGood_score(String good_score) {
            this.good_score = good_score;
        }

        public String getMin_money() {
            return min_money;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}

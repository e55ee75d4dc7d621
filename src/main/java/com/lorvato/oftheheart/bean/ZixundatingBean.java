/*
 * Holds the consultants returned by lobby and search requests as a status code plus DataBean rows
 * of id, head_img, nickname, label, signature, consult_num, good_score, min_money and sex. Every
 * accessor is a plain read or write. It shares six of its nine row fields with
 * ZhuantiDetailsBean.DataBean.ListBean, but the two are separate types, so rows cannot move
 * between those lists without copying.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectConsultorLobby / selectConsultorsBySearch: consultants. */
public class ZixundatingBean {
    private int status;
    /**
     * Null when absent; an empty list means nothing matched.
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
        private String head_img;
        private String nickname;
        private String label;
        private String signature;
        /**
         * consult_num is an int while good_score and min_money are Strings, so only the count can
         * be compared without parsing.
         */
        private int consult_num;
        private String good_score;
        private String min_money;
        /**
         * A String, as UserBean.DataBean.sex is; the bean sets no allowed values.
         */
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getConsult_num() {
            return consult_num;
        }

        public void setConsult_num(int consult_num) {
            this.consult_num = consult_num;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}

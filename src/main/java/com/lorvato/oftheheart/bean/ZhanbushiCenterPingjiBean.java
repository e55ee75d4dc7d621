/*
 * Holds a consultant's reviews as a status code and a list of DataBean rows. Each row gives the
 * reviewer's head_img and nickname, an o_label tag, a time and the review text. There is no logic
 * beyond plain accessors.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectConsultEvaByUserid: a consultant's reviews. */
public class ZhanbushiCenterPingjiBean {
    private int status;
    /**
     * Null when the reply has none; an empty list means no reviews were returned.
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
        private String head_img;
        private String nickname;
        /**
         * Kept as one String that the bean never splits, so any separation of tags is done by its
         * readers.
         */
        private String o_label;
        private String ctime;
        private String content;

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

        public String getO_label() {
            return o_label;
        }

        public void setO_label(String o_label) {
            this.o_label = o_label;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

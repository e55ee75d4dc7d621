/*
 * Holds the voice answers to one question as DataBean rows. Each row names its responder through
 * head_img and nickname and points to the audio through content. The is_consult flag on each row
 * decides whether that responder can be booked; the bean only stores the flags and leaves every
 * decision to its readers.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectAnswerReplayByanswerId: voice answers. */
public class WendaDetailsListBean {
    private int status;
    /**
     * Null when absent; otherwise one entry per answer, in the order the reply lists them.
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

    /** content is the audio URL; is_consult 2 = bookable. */
    public static class DataBean {
        private String id;
        /**
         * userid and u_userid are two separate id fields that the bean does not relate, so take
         * care which one a caller passes on.
         */
        private String userid;
        private String u_userid;
        private String content;
        private String head_img;
        private String nickname;
        private String ctime;
        /**
         * Unset reads 0, not 2, so a row that lacks the flag counts as not bookable under the
         * class comment's rule.
         */
        private int is_consult;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getU_userid() {
            return u_userid;
        }

        public void setU_userid(String u_userid) {
            this.u_userid = u_userid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getIs_consult() {
            return is_consult;
        }

        public void setIs_consult(int is_consult) {
            this.is_consult = is_consult;
        }
    }
}

/*
 * Carries a status and one data object for a single article. The object holds its text, author,
 * time, share link and three int fields for praise count, praise flag and comment count. It has no
 * id field, so the caller must keep the id it asked with.
 */
package com.lorvato.oftheheart.bean;

/** Reply of selectWordsInfoById: one article. */
public class MeirihwDetailsBean {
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

    /** is_praise 1 liked / 2 not. */
    public static class DataBean {
        private String title;
        private String nickname;
        private String ctime;
        private String content;
        /**
         * Praise count. It defaults to 0 and is only changed through setPraise_num, with no link
         * to is_praise.
         */
        private int praise_num;
        /**
         * An int defaulting to 0, which is neither 1 nor 2. The bean does not keep this flag in
         * step with praise_num.
         */
        private int is_praise;
        /**
         * Comment count; it can differ from the size of the list in MeiriPinglunBean if the two
         * replies are fetched at different times.
         */
        private int eva_num;
        /**
         * A share address separate from the article content. It is null when the reply omits it.
         */
        private String share_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public int getEva_num() {
            return eva_num;
        }

        public void setEva_num(int eva_num) {
            this.eva_num = eva_num;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}

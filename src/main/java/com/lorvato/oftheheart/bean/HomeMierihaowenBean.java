/*
 * Wraps a status and a list of article rows. Each row adds praise, comment and read counters to
 * the preview fields used in HomeBean. The counters are primitive ints and the rest are Strings.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectMoreWords: articles. */
public class HomeMierihaowenBean {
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

    /**
     * One article row. Its id is the value used to ask for the detail and comment replies of the
     * same article.
     */
    public static class DataBean {
        private String id;
        private String title;
        /**
         * Image address as text. It is null if the reply omits it, so image loading code must
         * allow for null.
         */
        private String img_url;
        private String nickname;
        /**
         * Praise count. As an int it reads 0 when absent, which is indistinguishable from no
         * praise.
         */
        private int praise_num;
        /**
         * Comment count, an int that also defaults to 0.
         */
        private int eva_num;
        /**
         * Read count, an int defaulting to 0 when not sent.
         */
        private int read_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public int getEva_num() {
            return eva_num;
        }

        public void setEva_num(int eva_num) {
            this.eva_num = eva_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }
    }
}

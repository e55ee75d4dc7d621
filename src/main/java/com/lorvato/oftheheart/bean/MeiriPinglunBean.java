/*
 * Nests an article's comments two levels deep: status, then a data object, then its list of
 * comment rows. Reaching a row means going through getData().getList(), and both steps can return
 * null. Each row carries the commenter, the text, the time, a praise count and a praise flag.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectWordsEvaById: an article's comments in data.list. */
public class MeiriPinglunBean {
    private int status;
    /**
     * Null when the reply has no data object, in which case getData().getList() would throw a
     * NullPointerException.
     */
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

    public static class DataBean {
        /**
         * The comment rows. An empty list and a null list are both possible, and they must be told
         * apart before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** is_parise 1 liked / 2 not. */
        public static class ListBean {
            private String id;
            private String head_img;
            private String nickname;
            private String content;
            /**
             * Comment time kept as unparsed text.
             */
            private String ctime;
            /**
             * Praise count for this comment. As an int it reads 0 when absent.
             */
            private int praise_num;
            /**
             * A primitive int, so a reply without it gives 0, which is neither the liked nor the
             * not-liked value.
             */
            private int is_parise;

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

            public int getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public int getIs_parise() {
                return is_parise;
            }

            public void setIs_parise(int is_parise) {
                this.is_parise = is_parise;
            }
        }
    }
}

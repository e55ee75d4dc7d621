/*
 * Models a topic page: a status code plus a DataBean that pairs the topic's projectInfo with a
 * list of ListBean consultant rows. ProjectInfoBean carries only the topic's content text. Each
 * ListBean row holds a consultant's id, head_img, nickname, min_money, signature and good_score,
 * all as Strings. The two parts are independent, so a page can have topic text with an empty list,
 * or the reverse.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectProjectInfoById: a topic and its consultants. */
public class ZhuantiDetailsBean {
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

    public static class DataBean {
        /**
         * Null when absent, so check it before calling getContent.
         */
        private ProjectInfoBean projectInfo;
        /**
         * Null when absent; otherwise the consultants in reply order.
         */
        private List<ListBean> list;

        public ProjectInfoBean getProjectInfo() {
            return projectInfo;
        }

        public void setProjectInfo(ProjectInfoBean projectInfo) {
            this.projectInfo = projectInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ProjectInfoBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class ListBean {
            /**
             * A String id, so pass or compare it with equals rather than ==.
             */
            private String id;
            private String head_img;
            private String nickname;
            /**
             * min_money and good_score are Strings, so sorting by price or score needs a parse
             * that can fail on empty text; compared as text, "9.9" sorts after "10".
             */
            private String min_money;
            private String signature;
            private String good_score;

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

            public String getGood_score() {
                return good_score;
            }

            public void setGood_score(String good_score) {
                this.good_score = good_score;
            }
        }
    }
}

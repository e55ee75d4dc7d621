/*
 * Models the home page reply as a status plus one data object holding four independent lists. The
 * lists are banners, categories, project images and article previews, and each has its own nested
 * element class. The classes only hold values: no list is filled in, copied or checked here, so
 * any of the four can be null on its own.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectHomeData: banners, categories, topics and articles. */
public class HomeBean {
    /**
     * An int defaulting to 0 when the reply lacks it.
     */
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

    /**
     * Container for the four home page sections. Each getter hands back the list it holds, with no
     * copy, so changes a caller makes to it show in this object.
     */
    public static class DataBean {
        /**
         * Banner entries. Null when the reply has no banner section, independent of the other
         * three lists.
         */
        private List<ShufflingBean> shuffling;
        private List<TypeBean> type;
        private List<ProjectBean> project;
        /**
         * Article previews. Their fields are a subset of the rows in HomeMierihaowenBean, without
         * the counters.
         */
        private List<WordsBean> words;

        public List<ShufflingBean> getShuffling() {
            return shuffling;
        }

        public void setShuffling(List<ShufflingBean> shuffling) {
            this.shuffling = shuffling;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public List<ProjectBean> getProject() {
            return project;
        }

        public void setProject(List<ProjectBean> project) {
            this.project = project;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }

        /**
         * One banner entry. Its fields match BannerBean except that userid stands where BannerBean
         * has id. The two classes share no type, so moving data from one to the other means
         * copying field by field.
         */
        public static class ShufflingBean {
            private String shuflfingImg;
            private String url;
            private String shareUrl;
            /**
             * Named userid, not id, so code that reads BannerBean.getId cannot read this field
             * under the same name.
             */
            private String userid;
            private String title;

            public String getShuflfingImg() {
                return shuflfingImg;
            }

            public void setShuflfingImg(String shuflfingImg) {
                this.shuflfingImg = shuflfingImg;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One category with id, display name and image, all text. It is a different class from
         * HomeTypeBean, which has title and imgurl instead.
         */
        public static class TypeBean {
            private String id;
            private String name;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One project tile: just an id and an image address, both Strings.
         */
        public static class ProjectBean {
            private String id;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * One article preview row. It has id, title, image and author nickname, with no praise,
         * comment or read counts.
         */
        public static class WordsBean {
            private String id;
            private String title;
            private String img_url;
            private String nickname;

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
        }
    }
}

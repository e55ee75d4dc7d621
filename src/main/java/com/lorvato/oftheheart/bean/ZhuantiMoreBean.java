/*
 * Lists topics as a status code and DataBean rows that hold only an id and an image URL, with
 * plain accessors and no logic.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectMoreProjectInfo: topics. */
public class ZhuantiMoreBean {
    private int status;
    /**
     * Null when absent; each entry is one topic.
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
        /**
         * A String, so compare topic ids with equals.
         */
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
}

/*
 * Lists consultant categories as a status code plus DataBean rows with id, name, ctime and img,
 * all Strings, with plain accessors.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectTypeData: consultant categories. */
public class ZixundatingFenleiBean {
    private int status;
    /**
     * Null when absent; entries keep reply order.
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
         * Every row field is a String, ctime included, so any date handling belongs to the reader;
         * each field is null when unset.
         */
        private String id;
        private String name;
        private String ctime;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

/*
 * Holds a status and a list of user rows, each with id, avatar, nickname and main label as
 * Strings. The same row shape serves both followed and following lists; nothing in it records
 * which list a row came from.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectFocusByUserid: followed / following users. */
public class MyGuanzhuBean {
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
     * One user row. The id is the user's id, kept as text.
     */
    public static class DataBean {
        private String id;
        private String head_img;
        private String nickname;
        /**
         * The user's main label only; unlike the order beans, there is no secondary label field.
         */
        private String main_label;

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

        public String getMain_label() {
            return main_label;
        }

        public void setMain_label(String main_label) {
            this.main_label = main_label;
        }
    }
}

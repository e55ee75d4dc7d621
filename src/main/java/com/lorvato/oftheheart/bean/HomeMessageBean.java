/*
 * Holds a status and a list of message rows. Each row has an int type, a service id, a title,
 * content and a creation time. The int type lets callers switch on the message kind; the other
 * fields are kept as raw text.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectMessageByType: system messages. */
public class HomeMessageBean {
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

    /** type 1 order, 3 question, other plain text. */
    public static class DataBean {
        /**
         * A primitive int, so a missing type reads as 0. Since 0 is neither 1 nor 3, such a
         * message falls into the plain text case.
         */
        private int type;
        /**
         * The id of the order or question the message points to, kept as text. It is only
         * meaningful for the non-plain types.
         */
        private String service_id;
        private String title;
        private String content;
        /**
         * The creation time is kept as an unparsed String, so any sorting by time or formatting
         * needs the caller to parse it.
         */
        private String ctime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
    }
}

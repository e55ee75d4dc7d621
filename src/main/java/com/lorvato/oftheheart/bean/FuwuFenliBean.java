/*
 * Pairs a status with a list of category entries, each holding only a name String. The names are
 * the whole payload, with no ids.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectTypeByUserid: the categories a consultant may publish in. */
public class FuwuFenliBean {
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

    public static class DataBean {
        /**
         * The only field of an entry. It is null if the reply omits it, so adapters that show it
         * must allow for null.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

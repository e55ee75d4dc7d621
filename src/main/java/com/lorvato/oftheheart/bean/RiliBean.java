/*
 * Carries one almanac day: a status code and a single DataBean whose six String fields hold the
 * day, nongliDay, titleDay, wuxing, yi and ji text. Nothing is computed here, and every accessor
 * passes its value straight through.
 */
package com.lorvato.oftheheart.bean;

/** Reply of getCalender: today's almanac. */
public class RiliBean {
    private int status;
    /**
     * A single object, not a list, so one reply covers one day; it is null when the reply had no
     * data.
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
         * All six day fields are Strings, so any date parsing or formatting is done by whoever
         * reads them; each field is null if unset.
         */
        private String day;
        private String nongliDay;
        private String titleDay;
        private String wuxing;
        private String yi;
        private String ji;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getNongliDay() {
            return nongliDay;
        }

        public void setNongliDay(String nongliDay) {
            this.nongliDay = nongliDay;
        }

        public String getTitleDay() {
            return titleDay;
        }

        public void setTitleDay(String titleDay) {
            this.titleDay = titleDay;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getYi() {
            return yi;
        }

        public void setYi(String yi) {
            this.yi = yi;
        }

        public String getJi() {
            return ji;
        }

        public void setJi(String ji) {
            this.ji = ji;
        }
    }
}

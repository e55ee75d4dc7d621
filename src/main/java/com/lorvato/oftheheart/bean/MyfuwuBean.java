/*
 * Holds a status and a list of service rows. Each row has id, image, label, title, consult count,
 * price and a status of its own. The numeric fields are primitives, so absent values read as 0 or
 * 0.0.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectConListByUserid: my services. */
public class MyfuwuBean {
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
        private String id;
        /**
         * Image address; camel-cased, unlike the underscored img_url of the article beans.
         */
        private String imgUrl;
        private String label;
        private String title;
        /**
         * Number of consultations as an int, 0 when absent.
         */
        private int consultNum;
        /**
         * Price as a double, 0.0 when absent.
         */
        private double money;
        /**
         * The service row's own state, independent of the outer reply status.
         */
        private int status;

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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getConsultNum() {
            return consultNum;
        }

        public void setConsultNum(int consultNum) {
            this.consultNum = consultNum;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

/*
 * Holds a status and a list of cards, each with a name, a direction and an image address, all
 * Strings. The same card shape is used for the deck reply and for the separately stored three-card
 * JSON.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectPaiList: the tarot deck (also the "three_card" JSON items). */
public class PaiListBean {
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
     * One card. Its three fields are plain text with no numeric index, so the order of cards comes
     * only from list order.
     */
    public static class DataBean {
        private String name;
        /**
         * Orientation kept as free text rather than a boolean or enum, so comparisons must match
         * the exact string sent.
         */
        private String direction;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}

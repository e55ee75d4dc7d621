/*
 * Holds one menu entry's title and image address as two plain String properties, with no
 * validation.
 */
package com.lorvato.oftheheart.bean;

/** A category entry of the home page menu. */
public class HomeTypeBean {
    private String title;
    private String imgurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}

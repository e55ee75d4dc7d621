/*
 * Holds one banner's image, link, share link, id and title as plain mutable properties with no
 * validation. getXBannerUrl reads the same image field as getShuflfingImg, so the two accessors
 * always agree.
 */
package com.lorvato.oftheheart.bean;

/** A home banner page. */
public class BannerBean {
    private String shuflfingImg;
    private String url;
    private String shareUrl;
    private String id;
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

    /** The banner image, as XBanner asks for it. */
    public Object getXBannerUrl() {
        // Returns the exact String held by shuflfingImg, typed as Object. A null image gives null
        // here too, and a later setShuflfingImg call changes what this returns.
        return shuflfingImg;
    }
}

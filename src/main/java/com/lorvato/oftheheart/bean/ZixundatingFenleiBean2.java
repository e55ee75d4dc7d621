/*
 * Plain data holder for one category entry: each getter and setter pair reads or writes one of six
 * fields, with no validation or other logic. A new instance has null strings, status 0 and select
 * false, so it starts unselected.
 */
package com.lorvato.oftheheart.bean;

/** A category of the lobby's category popup, with its selected state. */
public class ZixundatingFenleiBean2 {
    private String id;
    private String name;
    private String ctime;
    private String img;
    private int status;
    private boolean select;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only stores the flag; nothing here clears the flag on other entries.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}

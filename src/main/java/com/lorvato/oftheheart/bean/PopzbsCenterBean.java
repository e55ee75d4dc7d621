/*
 * Wraps the service record shown in the booking popup in two levels of static nesting, so the
 * record is reached as PopzbsCenterBean.DataBean.ConsultInfoBean, and neither outer level has a
 * field of its own. The innermost class repeats the eleven fields of
 * ZhanbushiCenterBean.DataBean.ConsultInfoBean and adds a check flag. Nothing here copies values
 * across, so code that builds one record from the other must set each field by hand. Every
 * accessor is a plain read or write with no validation.
 */
package com.lorvato.oftheheart.bean;

import java.io.Serializable;

/** Holder of the service model used by the booking popup (never parsed). */
public class PopzbsCenterBean {
    /**
     * Has no fields or methods of its own; it only scopes ConsultInfoBean, so callers must write
     * the full PopzbsCenterBean.DataBean.ConsultInfoBean name.
     */
    public static class DataBean {
        /** A service copied from ZhanbushiCenterBean plus the popup's check state. */
        public static class ConsultInfoBean implements Serializable {
            /**
             * Starts false in every new instance, so a service stays unchecked until
             * setCheck(true) is called; it is the only field with no counterpart in the source
             * service bean.
             */
            private boolean check;
            private String id;
            private String userid;
            private String title;
            private String content;
            private String label;
            private String mainLabel;
            private String imgUrl;
            private String ctime;
            /**
             * Held as a double, unlike the min_money Strings of the listing beans, so it can be
             * compared or summed directly; an unset value reads 0.0.
             */
            private double money;
            private int consultNum;
            private int status;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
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

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getMainLabel() {
                return mainLabel;
            }

            public void setMainLabel(String mainLabel) {
                this.mainLabel = mainLabel;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getConsultNum() {
                return consultNum;
            }

            public void setConsultNum(int consultNum) {
                this.consultNum = consultNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}

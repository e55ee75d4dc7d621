/*
 * Represents a consultant's page: a status code plus one DataBean that joins the consultant's
 * profile (UserBean), whether the viewer follows them (is_focus) and the list of services they
 * offer (ConsultInfoBean). The nested UserBean is separate from the top-level UserBean class and
 * carries only public profile fields, with goodRate and loginTime in place of balance or payout
 * data. ConsultInfoBean rows have the same eleven fields as
 * PopzbsCenterBean.DataBean.ConsultInfoBean but lack the check flag and Serializable, so moving a
 * service into the popup takes a field-by-field copy.
 */
package com.lorvato.oftheheart.bean;

import java.util.List;

/** Reply of selectConsultorByUserid: a consultant's page. */
public class ZhanbushiCenterBean {
    private int status;
    /**
     * Null when the reply has no page data; every read of user, is_focus or consultInfo goes
     * through this field.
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

    /** is_focus 2 = not followed. */
    public static class DataBean {
        /**
         * Inside DataBean the simple name UserBean resolves to the nested class, which shadows the
         * top-level UserBean in the same package, so the two types cannot be assigned to each
         * other.
         */
        private UserBean user;
        /**
         * Unset reads 0, which differs from the 2 that the class comment gives for not followed,
         * so a test of is_focus == 2 is false when the flag is missing.
         */
        private int is_focus;
        /**
         * Null when absent; otherwise the consultant's services in reply order, possibly none.
         */
        private List<ConsultInfoBean> consultInfo;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public List<ConsultInfoBean> getConsultInfo() {
            return consultInfo;
        }

        public void setConsultInfo(List<ConsultInfoBean> consultInfo) {
            this.consultInfo = consultInfo;
        }

        /**
         * Holds public profile fields only. Compared with UserBean.DataBean, it adds consultNum,
         * goodRate and loginTime, and it has none of birthday, userphone, isConsult, isAnswer,
         * alipayNo, alipayName, umoney or goodScore.
         */
        public static class UserBean {
            private String id;
            private String headImg;
            /**
             * A plain int that reads 0 when unset; the bean gives its values no meaning.
             */
            private int isOnline;
            private String nickname;
            private String sex;
            private String star;
            private String mainLabel;
            private String signature;
            /**
             * An int, so it can be shown or compared without parsing; it is 0 when unset.
             */
            private int consultNum;
            /**
             * goodRate and loginTime are Strings, so any rate or time arithmetic needs a parse
             * that can fail on empty or null text.
             */
            private String goodRate;
            private String loginTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getMainLabel() {
                return mainLabel;
            }

            public void setMainLabel(String mainLabel) {
                this.mainLabel = mainLabel;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public int getConsultNum() {
                return consultNum;
            }

            public void setConsultNum(int consultNum) {
                this.consultNum = consultNum;
            }

            public String getGoodRate() {
                return goodRate;
            }

            public void setGoodRate(String goodRate) {
                this.goodRate = goodRate;
            }

            public String getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(String loginTime) {
                this.loginTime = loginTime;
            }
        }

        /**
         * Not Serializable, unlike its popup counterpart, so it cannot itself be passed through
         * Java object serialization.
         */
        public static class ConsultInfoBean {
            private String id;
            private String userid;
            private String title;
            private String content;
            private String label;
            private String mainLabel;
            private String imgUrl;
            private String ctime;
            /**
             * Price as a double; 0.0 when unset.
             */
            private double money;
            private int consultNum;
            /**
             * A per-service status, separate from the reply-level status at the top of the class;
             * both default to 0.
             */
            private int status;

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

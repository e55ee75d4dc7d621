/*
 * Models the login and user-lookup reply: status and msg describe the outcome, and data holds the
 * user profile. DataBean keeps identity and contact text, payout account text, two role-request
 * states, online state, balance and rating fields, all as plain values.
 * ZhanbushiCenterBean.DataBean.UserBean holds an overlapping but separate set of user fields, so a
 * change here does not reach it.
 */
package com.lorvato.oftheheart.bean;

/** Reply of login / selectAppUserById; data is the user cached under SP "bean". */
public class UserBean {
    private int status;
    private String msg;
    /**
     * Null when the reply carries no user, so callers must check it before reading any profile
     * field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** isOnline 1 online / 2 offline; isConsult, isAnswer 0 none, 1 pending, 2 granted, 3 rejected. */
    public static class DataBean {
        /**
         * Held as a String even when it contains digits, so compare ids with equals, not ==.
         */
        private String id;
        private String headImg;
        private String nickname;
        private String sex;
        private String birthday;
        private String signature;
        private String userphone;
        /**
         * isConsult and isAnswer are independent ints and each defaults to 0, which is the none
         * state. A user can therefore be, for example, granted for one (2) and pending for the
         * other (1).
         */
        private int isConsult;
        private int isAnswer;
        private String alipayNo;
        private String alipayName;
        /**
         * Balance as a double; 0.0 stands both for an empty balance and for a missing field.
         */
        private double umoney;
        /**
         * Unset reads 0, which is neither the online value 1 nor the offline value 2. A test
         * written as isOnline == 1 treats it as not online, while a test written as isOnline != 2
         * treats it as online.
         */
        private int isOnline;
        /**
         * goodScore and star are Strings, so any numeric use such as sorting or averaging needs an
         * explicit parse, and that parse can fail on empty text.
         */
        private String goodScore;
        private String star;
        private String mainLabel;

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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public int getIsConsult() {
            return isConsult;
        }

        public void setIsConsult(int isConsult) {
            this.isConsult = isConsult;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public String getAlipayNo() {
            return alipayNo;
        }

        public void setAlipayNo(String alipayNo) {
            this.alipayNo = alipayNo;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public double getUmoney() {
            return umoney;
        }

        public void setUmoney(double umoney) {
            this.umoney = umoney;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public String getGoodScore() {
            return goodScore;
        }

        public void setGoodScore(String goodScore) {
            this.goodScore = goodScore;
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
    }
}

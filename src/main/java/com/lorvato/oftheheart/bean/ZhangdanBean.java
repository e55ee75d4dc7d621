/*
 * Lists a user's account records as a status code plus DataBean rows of type, status, amount,
 * payment channel and time. DataBean is Serializable, so a single row can be passed on whole.
 */
package com.lorvato.oftheheart.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of selectAccountByUserId: account records; a row is passed on as "data". */
public class ZhangdanBean {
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

    /** type 0 问答, 1 咨询, 2 提现, else 退款; payType 1 支付宝, 2 微信, else 余额. */
    public static class DataBean implements Serializable {
        /**
         * Unset reads 0, which the class comment files under the first type; any code other than
         * 0, 1 or 2, for example 5, falls into the last branch.
         */
        private int type;
        private int status;
        /**
         * A double, so round it to two places before display; unformatted, 0.1 + 0.2 prints as
         * 0.30000000000000004.
         */
        private double payMoney;
        /**
         * Unset reads 0, which is neither 1 nor 2, so a missing channel falls into the last case.
         */
        private int payType;
        private String ctime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}

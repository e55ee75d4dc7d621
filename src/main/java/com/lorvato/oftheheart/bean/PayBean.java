/*
 * Carries a status, a message and a data object holding only a prepay id. The prepay id is a
 * String passed through untouched; the bean does no payment work itself.
 */
package com.lorvato.oftheheart.bean;

/** Reply of toinfopay for balance and WeChat payment (data.prepayid). */
public class PayBean {
    private int status;
    /**
     * Text that accompanies the status, such as a reason. It can be null.
     */
    private String msg;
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

    public static class DataBean {
        /**
         * Null for balance payments that return no data object, and read from getData() only when
         * data is present.
         */
        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }
    }
}

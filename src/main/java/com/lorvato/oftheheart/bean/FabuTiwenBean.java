/*
 * Carries a status and a single data object holding the created order's code and price. The order
 * code is a String and the money is a double, so the caller can use the amount without parsing it.
 */
package com.lorvato.oftheheart.bean;

/** Reply of addAnswerByUserid: the new question's order. */
public class FabuTiwenBean {
    private int status;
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

    public static class DataBean {
        private String ordercode;
        /**
         * A primitive double that defaults to 0.0 when absent, so a missing price cannot be told
         * apart from a free order.
         */
        private double money;

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}

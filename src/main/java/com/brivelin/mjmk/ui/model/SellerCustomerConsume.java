/*
 * Holds a response whose data carries one payData String, read as getData().getPayData() after
 * checking that getData() is not null.
 */
package com.brivelin.mjmk.ui.model;

public class SellerCustomerConsume extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String payData;

        public String getPayData() {
            return payData;
        }

        public void setPayData(String payData) {
            this.payData = payData;
        }
    }
}

/*
 * Carries one DataBean with totalPostage and payData as plain strings; payData here is a single
 * string, whereas UserGetWxUrlInfo holds its payData as a nested object with separate fields.
 */
package com.brivelin.mjmk.ui.model;

public class UserGeneratePayInfo extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String totalPostage;
        private String payData;

        public String getTotalPostage() {
            return totalPostage;
        }

        public void setTotalPostage(String totalPostage) {
            this.totalPostage = totalPostage;
        }

        public String getPayData() {
            return payData;
        }

        public void setPayData(String payData) {
            this.payData = payData;
        }
    }
}

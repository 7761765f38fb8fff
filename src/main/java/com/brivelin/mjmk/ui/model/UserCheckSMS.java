/*
 * Wraps one DataBean holding a securityCode string; both the wrapper's data and the code stay null
 * until set, so readers check each level.
 */
package com.brivelin.mjmk.ui.model;

public class UserCheckSMS extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String securityCode;

        public String getSecurityCode() {
            return securityCode;
        }

        public void setSecurityCode(String securityCode) {
            this.securityCode = securityCode;
        }
    }
}

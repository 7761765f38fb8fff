/*
 * Carries the login result: one DataBean with a type string and a userID string, both null until
 * set; type is plain text, not mapped to any fixed set of values here.
 */
package com.brivelin.mjmk.ui.model;

public class UserLogin extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        private String userID;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}

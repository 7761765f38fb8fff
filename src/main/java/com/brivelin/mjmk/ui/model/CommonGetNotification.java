/*
 * Holds a response whose data is a list of notifications, each with a title, a creation time and
 * content, all as Strings.
 */
package com.brivelin.mjmk.ui.model;

import java.io.Serializable;
import java.util.List;

public class CommonGetNotification extends MyBaseModel {

    /**
     * This list is null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each item is Serializable on its own, so one notification can go through Java serialization
     * without the outer response, which is not Serializable.
     */
    public static class DataBean implements Serializable {

        private String NOTIFICATION_TITLE;
        private String CREATTIME;
        private String NOTIFICATION_CONTENT;

        public String getNOTIFICATION_TITLE() {
            return NOTIFICATION_TITLE;
        }

        public void setNOTIFICATION_TITLE(String NOTIFICATION_TITLE) {
            this.NOTIFICATION_TITLE = NOTIFICATION_TITLE;
        }

        public String getCREATTIME() {
            return CREATTIME;
        }

        public void setCREATTIME(String CREATTIME) {
            this.CREATTIME = CREATTIME;
        }

        public String getNOTIFICATION_CONTENT() {
            return NOTIFICATION_CONTENT;
        }

        public void setNOTIFICATION_CONTENT(String NOTIFICATION_CONTENT) {
            this.NOTIFICATION_CONTENT = NOTIFICATION_CONTENT;
        }
    }
}

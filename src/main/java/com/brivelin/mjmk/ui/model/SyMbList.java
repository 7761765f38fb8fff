/*
 * Holds a list of items with id, name, icon and meibao strings, the same four fields as
 * ShopMeiBaoHomePage's DailyBean.DataBeanXX. It is a separate class, though, so values can't be
 * assigned between the two without copying field by field.
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

/**
 * Unlike the other model classes here, it does not extend MyBaseModel.
 */
public class SyMbList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String icon;
        private String meibao;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMeibao() {
            return meibao;
        }

        public void setMeibao(String meibao) {
            this.meibao = meibao;
        }
    }
}

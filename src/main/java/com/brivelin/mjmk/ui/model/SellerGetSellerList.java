/*
 * Holds a response listing sellers, each with an id, name, icon, city, district and address as
 * Strings, read as getData().getData().get(i).
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class SellerGetSellerList extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * This list is null until set, and neither the list's wrapper nor its items are
         * Serializable.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * id is a String, so matching a seller uses equals rather than ==.
             */
            private String id;
            private String name;
            /**
             * icon is a plain String; nothing here checks whether it is set or well formed.
             */
            private String icon;
            /**
             * city, district and address are separate Strings and this class does not join them,
             * so a caller builds the full text, for example city + district + address.
             */
            private String city;
            private String district;
            private String address;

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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}

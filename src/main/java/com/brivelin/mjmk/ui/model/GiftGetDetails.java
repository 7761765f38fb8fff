/*
 * Holds a response describing one gift. It carries name, meibao, sales, stock and service phone as
 * Strings, plus a PicturesBean that wraps a list of picture strings, read as
 * getData().getPictures().getData().
 */
package com.brivelin.mjmk.ui.model;

import java.io.Serializable;
import java.util.List;

public class GiftGetDetails extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable and refers to a PicturesBean, so PicturesBean must stay
     * Serializable too, or serializing a DataBean throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String meibao;
        /**
         * sales and stock are Strings, so parse them before comparing or subtracting: as text,
         * "10" sorts before "9".
         */
        private String sales;
        private String stock;
        private String servicePhone;
        private PicturesBean pictures;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMeibao() {
            return meibao;
        }

        public void setMeibao(String meibao) {
            this.meibao = meibao;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public PicturesBean getPictures() {
            return pictures;
        }

        public void setPictures(PicturesBean pictures) {
            this.pictures = pictures;
        }

        public static class PicturesBean implements Serializable {

            /**
             * The list's runtime type must also be serializable for the parent to serialize, and
             * the list is null until set.
             */
            private List<String> data;

            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }
        }
    }
}

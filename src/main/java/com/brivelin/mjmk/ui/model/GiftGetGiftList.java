/*
 * Holds a response listing gifts, each with an id, name, icon, meibao, stock and sales, all as
 * Strings, read as getData().getData().get(i).
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class GiftGetGiftList extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Neither the wrapper nor its items are Serializable, so as written an item cannot be put into
     * a Bundle with putSerializable.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Fields start null, so a getter on a field that was never set returns null.
         */
        public static class DataBean {

            private String id;
            private String name;
            private String icon;
            /**
             * meibao, stock and sales are text and must be converted before any arithmetic:
             * Integer.parseInt("12") gives 12, and non-numeric text throws NumberFormatException.
             */
            private String meibao;
            private String stock;
            private String sales;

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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }
        }
    }
}

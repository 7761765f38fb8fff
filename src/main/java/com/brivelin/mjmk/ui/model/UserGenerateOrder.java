/*
 * Carries the result of generating an order: one DataBean with the order ID, totalMeibao and
 * totalPostage, all kept as strings.
 */
package com.brivelin.mjmk.ui.model;

public class UserGenerateOrder extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderID;
        /**
         * The totals are strings with no parsing or range check, so a caller summing or comparing
         * them must convert them and cope with null.
         */
        private String totalMeibao;
        private String totalPostage;

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getTotalMeibao() {
            return totalMeibao;
        }

        public void setTotalMeibao(String totalMeibao) {
            this.totalMeibao = totalMeibao;
        }

        public String getTotalPostage() {
            return totalPostage;
        }

        public void setTotalPostage(String totalPostage) {
            this.totalPostage = totalPostage;
        }
    }
}

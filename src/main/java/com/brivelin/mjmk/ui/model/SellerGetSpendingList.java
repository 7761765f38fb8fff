/*
 * Holds a response listing spending entries, read as getData().getData().get(i). Each entry has an
 * orderID, customerAccount, spendingTime, spendingAmount, commision, meibaoGive and meiquanGive,
 * all as Strings.
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class SellerGetSpendingList extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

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
         * Items are not Serializable, and every field starts null.
         */
        public static class DataBean {

            /**
             * orderID and customerAccount are identifiers kept as Strings, so compare them with
             * equals.
             */
            private String orderID;
            private String customerAccount;
            private String spendingTime;
            /**
             * Nothing here derives spendingAmount and commision from each other, so any rate must
             * be computed from parsed values: 10 over 200 gives 0.05.
             */
            private String spendingAmount;
            /**
             * commision keeps this spelling in getCommision and setCommision, so renaming the
             * field means changing both methods.
             */
            private String commision;
            /**
             * meibaoGive and meiquanGive are separate text values, so parse each one before
             * summing.
             */
            private String meibaoGive;
            private String meiquanGive;

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public String getCustomerAccount() {
                return customerAccount;
            }

            public void setCustomerAccount(String customerAccount) {
                this.customerAccount = customerAccount;
            }

            public String getSpendingTime() {
                return spendingTime;
            }

            public void setSpendingTime(String spendingTime) {
                this.spendingTime = spendingTime;
            }

            public String getSpendingAmount() {
                return spendingAmount;
            }

            public void setSpendingAmount(String spendingAmount) {
                this.spendingAmount = spendingAmount;
            }

            public String getCommision() {
                return commision;
            }

            public void setCommision(String commision) {
                this.commision = commision;
            }

            public String getMeibaoGive() {
                return meibaoGive;
            }

            public void setMeibaoGive(String meibaoGive) {
                this.meibaoGive = meibaoGive;
            }

            public String getMeiquanGive() {
                return meiquanGive;
            }

            public void setMeiquanGive(String meiquanGive) {
                this.meiquanGive = meiquanGive;
            }
        }
    }
}

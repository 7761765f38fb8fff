/*
 * Holds a response whose data carries four Strings: income, canDrawcash, willConfirm and
 * inDrawcash.
 */
package com.brivelin.mjmk.ui.model;

public class SellerGetIncomeSituation extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns null until its setter has run.
     */
    public static class DataBean {

        /**
         * The four values are independent Strings and this class computes no totals, so any sum
         * must parse each one: "1.50" plus "2.25" as BigDecimal gives 3.75.
         */
        private String income;
        private String canDrawcash;
        private String willConfirm;
        private String inDrawcash;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getCanDrawcash() {
            return canDrawcash;
        }

        public void setCanDrawcash(String canDrawcash) {
            this.canDrawcash = canDrawcash;
        }

        public String getWillConfirm() {
            return willConfirm;
        }

        public void setWillConfirm(String willConfirm) {
            this.willConfirm = willConfirm;
        }

        public String getInDrawcash() {
            return inDrawcash;
        }

        public void setInDrawcash(String inDrawcash) {
            this.inDrawcash = inDrawcash;
        }
    }
}

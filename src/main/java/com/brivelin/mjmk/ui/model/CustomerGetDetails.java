/*
 * Models a customer-details reply: an outer envelope of code, msg and result strings wraps a
 * DataBean holding the profile fields. Both classes are plain getter/setter holders with no checks
 * or conversions, so every value stays a String, counts included, and any parsing falls to the
 * caller. Every field starts null except CUSTOMER_NAME, which starts with a fixed placeholder
 * text.
 */
package com.brivelin.mjmk.ui.model;

public class CustomerGetDetails {

    /**
     * Kept as a String, so comparing it with a status string such as Constants.SUCCEED needs
     * equals rather than ==.
     */
    private String code;
    /**
     * Null until setData runs, so a reader chaining getData() into a DataBean getter must check it
     * first.
     */
    private DataBean data;
    private String msg;
    private String result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static nested class, so an instance can be created on its own without a CustomerGetDetails
     * around it.
     */
    public static class DataBean {
        /**
         * Starts as a placeholder rather than null, so getCUSTOMER_NAME returns that text when
         * nothing was set; setCUSTOMER_NAME(null) still clears it to null.
         */
        private String CUSTOMER_NAME="设置名称";
        public String getAGENT_ID() {
            return AGENT_ID;
        }

        public void setAGENT_ID(String AGENT_ID) {
            this.AGENT_ID = AGENT_ID;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getCITY_CODE() {
            return CITY_CODE;
        }

        public void setCITY_CODE(String CITY_CODE) {
            this.CITY_CODE = CITY_CODE;
        }

        public String getCUSTOMER_NAME() {
            return CUSTOMER_NAME;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public String getDETAIL_ADDRESS() {
            return DETAIL_ADDRESS;
        }

        public void setDETAIL_ADDRESS(String DETAIL_ADDRESS) {
            this.DETAIL_ADDRESS = DETAIL_ADDRESS;
        }

        public String getDISTRICT() {
            return DISTRICT;
        }

        public void setDISTRICT(String DISTRICT) {
            this.DISTRICT = DISTRICT;
        }

        public String getDISTRICT_CODE() {
            return DISTRICT_CODE;
        }

        public void setDISTRICT_CODE(String DISTRICT_CODE) {
            this.DISTRICT_CODE = DISTRICT_CODE;
        }

        /**
         * Returns the raw String; a caller needing a number must parse it and handle null or
         * non-numeric text itself.
         */
        public String getMEIBI_COUNTS() {
            return MEIBI_COUNTS;
        }

        public void setMEIBI_COUNTS(String MEIBI_COUNTS) {
            this.MEIBI_COUNTS = MEIBI_COUNTS;
        }

        /**
         * Same raw-String rule as MEIBI_COUNTS: no parsing happens here.
         */
        public String getMEIQUAN_COUNTS() {
            return MEIQUAN_COUNTS;
        }

        public void setMEIQUAN_COUNTS(String MEIQUAN_COUNTS) {
            this.MEIQUAN_COUNTS = MEIQUAN_COUNTS;
        }

        public String getPHONE_NUMBER() {
            return PHONE_NUMBER;
        }

        public void setPHONE_NUMBER(String PHONE_NUMBER) {
            this.PHONE_NUMBER = PHONE_NUMBER;
        }

        public String getPOSTCODE() {
            return POSTCODE;
        }

        public void setPOSTCODE(String POSTCODE) {
            this.POSTCODE = POSTCODE;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getPROVINCE_CODE() {
            return PROVINCE_CODE;
        }

        public void setPROVINCE_CODE(String PROVINCE_CODE) {
            this.PROVINCE_CODE = PROVINCE_CODE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        /**
         * Declared after the accessors that use them; Java resolves fields across the whole class
         * body, so this order has no effect.
         */
        private String AGENT_ID;
        private String CITY;
        private String CITY_CODE;
        private String DETAIL_ADDRESS;
        private String DISTRICT;
        private String DISTRICT_CODE;
        private String MEIBI_COUNTS;
        private String MEIQUAN_COUNTS;
        private String PHONE_NUMBER;
        private String POSTCODE;
        private String PROVINCE;
        private String PROVINCE_CODE;
        private String SEX;
        private String ICON;

        public String getICON() {
            return ICON;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

    }
}

/*
 * Models a seller-details reply with the same envelope as the customer model: code, msg and result
 * strings around a DataBean of seller fields. The DataBean is a passive holder of nineteen String
 * fields, each with a getter and setter and no checks, so costs, counts, category ids and paths
 * all arrive as text. Unlike the customer model, no field has a default, so every value is null
 * until its setter is called.
 */
package com.brivelin.mjmk.ui.model;

public class SellerGetDetails {

    /**
     * Status kept as a String; compare it with equals, since == on two separately built strings
     * can be false even when the text matches.
     */
    private String code;
    /**
     * Null until setData runs; callers reading seller fields through getData() need a null check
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
     * Static nested class, so it can be created and filled without an enclosing SellerGetDetails.
     */
    public static class DataBean {

        /**
         * All fields are declared together here, before their accessors, and none carries an
         * initializer.
         */
        private String ADDRESS;
        private String AGENT_ID;
        /**
         * Kept as text, so any arithmetic or formatting on the cost first needs a parse that copes
         * with null or malformed input.
         */
        private String AVERAGE_COST;
        private String CATEGORY_ID;
        private String CATEGORY_NAME;
        private String CITY;
        private String CITY_CODE;
        private String DETAILS;
        private String DISTRICT;
        private String DISTRICT_CODE;
        /**
         * Raw String count; the holder does no conversion, so a non-numeric value passes through
         * unchanged.
         */
        private String MEIBI_COUNTS;
        private String PHONE_NUMBER;
        private String PICTURE;
        private String PROVINCE;
        private String PROVINCE_CODE;
        /**
         * Stored exactly as received; no URL or path building happens in this class.
         */
        private String QRCODE_PATH;
        private String SEX;
        /**
         * Unlike CUSTOMER_NAME in the customer model, this name field has no placeholder default.
         */
        private String USER_NAME;
        /**
         * Declared last and paired with the final getter and setter, it follows the same
         * null-until-set rule.
         */
        private String ICON;

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getAGENT_ID() {
            return AGENT_ID;
        }

        public void setAGENT_ID(String AGENT_ID) {
            this.AGENT_ID = AGENT_ID;
        }

        public String getAVERAGE_COST() {
            return AVERAGE_COST;
        }

        public void setAVERAGE_COST(String AVERAGE_COST) {
            this.AVERAGE_COST = AVERAGE_COST;
        }

        public String getCATEGORY_ID() {
            return CATEGORY_ID;
        }

        public void setCATEGORY_ID(String CATEGORY_ID) {
            this.CATEGORY_ID = CATEGORY_ID;
        }

        public String getCATEGORY_NAME() {
            return CATEGORY_NAME;
        }

        public void setCATEGORY_NAME(String CATEGORY_NAME) {
            this.CATEGORY_NAME = CATEGORY_NAME;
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

        public String getDETAILS() {
            return DETAILS;
        }

        public void setDETAILS(String DETAILS) {
            this.DETAILS = DETAILS;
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

        public String getMEIBI_COUNTS() {
            return MEIBI_COUNTS;
        }

        public void setMEIBI_COUNTS(String MEIBI_COUNTS) {
            this.MEIBI_COUNTS = MEIBI_COUNTS;
        }

        public String getPHONE_NUMBER() {
            return PHONE_NUMBER;
        }

        public void setPHONE_NUMBER(String PHONE_NUMBER) {
            this.PHONE_NUMBER = PHONE_NUMBER;
        }

        public String getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(String PICTURE) {
            this.PICTURE = PICTURE;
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

        public String getQRCODE_PATH() {
            return QRCODE_PATH;
        }

        public void setQRCODE_PATH(String QRCODE_PATH) {
            this.QRCODE_PATH = QRCODE_PATH;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public String getICON() {
            return ICON;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }
    }
}

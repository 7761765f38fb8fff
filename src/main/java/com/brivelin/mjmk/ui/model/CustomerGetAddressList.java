/*
 * Holds a response listing addresses, each with an id, consignee, phone number, postcode, default
 * flag and address text. Province, city and district are each stored both as a name and as a code.
 * The list sits inside DataBeanX, so entry i is getData().getData().get(i).
 */
package com.brivelin.mjmk.ui.model;

import java.io.Serializable;
import java.util.List;

public class CustomerGetAddressList extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The wrapper is not Serializable while each entry is, so only single entries can go
         * through Java serialization.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * No field has a default, so every getter returns null on an address that has not been
         * filled.
         */
        public static class DataBean implements Serializable {

            /**
             * ADDRESS_ID is a String, so compare ids with equals, not ==.
             */
            private String ADDRESS_ID;
            private String CONSIGNEE;
            private String PHONE_NUMBER;
            /**
             * Each region level pairs a name with a code, and setting one does not update the
             * other, so change both together to keep them matching.
             */
            private String PROVINCE;
            private String PROVINCE_CODE;
            private String CITY;
            private String CITY_CODE;
            private String DISTRICT;
            private String DISTRICT_CODE;
            private String ADDRESS;
            private String POSTCODE;
            /**
             * DEFAULT_STATUS is a String, not a boolean, and this class does no parsing of it, so
             * callers compare it against whatever value marks the default.
             */
            private String DEFAULT_STATUS;

            /**
             * Getter and setter names copy the upper-case field names, as in getPHONE_NUMBER, so
             * renaming a field means renaming its pair as well.
             */
            public String getADDRESS_ID() {
                return ADDRESS_ID;
            }

            public void setADDRESS_ID(String ADDRESS_ID) {
                this.ADDRESS_ID = ADDRESS_ID;
            }

            public String getCONSIGNEE() {
                return CONSIGNEE;
            }

            public void setCONSIGNEE(String CONSIGNEE) {
                this.CONSIGNEE = CONSIGNEE;
            }

            public String getPHONE_NUMBER() {
                return PHONE_NUMBER;
            }

            public void setPHONE_NUMBER(String PHONE_NUMBER) {
                this.PHONE_NUMBER = PHONE_NUMBER;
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

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public String getPOSTCODE() {
                return POSTCODE;
            }

            public void setPOSTCODE(String POSTCODE) {
                this.POSTCODE = POSTCODE;
            }

            public String getDEFAULT_STATUS() {
                return DEFAULT_STATUS;
            }

            public void setDEFAULT_STATUS(String DEFAULT_STATUS) {
                this.DEFAULT_STATUS = DEFAULT_STATUS;
            }
        }
    }
}

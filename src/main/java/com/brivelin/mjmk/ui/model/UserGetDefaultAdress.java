/*
 * Carries one default address: an addressID, the consignee and phone, and the address split into
 * provinceName, cityName, districtName and a remaining address string. Nothing joins these parts,
 * so a screen showing a full address has to concatenate them itself and cope with any part being
 * null.
 */
package com.brivelin.mjmk.ui.model;

public class UserGetDefaultAdress extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The ID is kept as a string with no format check, so compare it with equals rather than
         * as a number.
         */
        private String addressID;
        private String consignee;
        /**
         * Named phone here but phoneNumber in UserGetOrderDetail, so code copying between the two
         * must map this name.
         */
        private String phone;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;

        public String getAddressID() {
            return addressID;
        }

        public void setAddressID(String addressID) {
            this.addressID = addressID;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}

/*
 * Carries one order's detail in a single DataBean. It holds the order ID; the recipient
 * (consignee, phoneNumber and the province, city, district and address parts); the amounts
 * totalMeibao, totalMeiquan, totalRMB and postage; and createTime. Every field is a String set and
 * read as it is, with no parsing, defaults or checks, so each getter may return null.
 */
package com.brivelin.mjmk.ui.model;

public class UserGetOrderDetail extends MyBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderID;
        private String consignee;
        /**
         * phoneNumber here matches phone in UserGetDefaultAdress; the other address fields use the
         * same names in both, so copying between the two differs only in this field.
         */
        private String phoneNumber;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;
        /**
         * The three totals and postage are separate strings, and nothing here adds them up or
         * checks that they agree; a sum such as totalRMB plus postage must be parsed and computed
         * by the caller.
         */
        private String totalMeibao;
        private String totalMeiquan;
        private String totalRMB;
        private String postage;
        /**
         * createTime is kept as text in whatever format arrives, so turning it into a date, or
         * ordering orders by it, needs parsing that this class doesn't do.
         */
        private String createTime;

        public String getOrderID() {
            return orderID;
        }

        public void setOrderID(String orderID) {
            this.orderID = orderID;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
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

        public String getTotalMeibao() {
            return totalMeibao;
        }

        public void setTotalMeibao(String totalMeibao) {
            this.totalMeibao = totalMeibao;
        }

        public String getTotalMeiquan() {
            return totalMeiquan;
        }

        public void setTotalMeiquan(String totalMeiquan) {
            this.totalMeiquan = totalMeiquan;
        }

        public String getTotalRMB() {
            return totalRMB;
        }

        public void setTotalRMB(String totalRMB) {
            this.totalRMB = totalRMB;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

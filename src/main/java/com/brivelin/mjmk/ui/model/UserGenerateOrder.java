package com.brivelin.mjmk.ui.model;

public class UserGenerateOrder {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderID;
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

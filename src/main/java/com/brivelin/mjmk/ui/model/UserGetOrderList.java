/*
 * Carries a list of orders, each with its own list of gift items. The path to the data is
 * getData() (DataBeanXX), then getData() again (the List of DataBeanX orders), then each order's
 * getGift().getData() for its items, so there are three nested data levels to null-check. Fields
 * are strings kept as received; status is not mapped to any fixed set of values here, so comparing
 * it means comparing text.
 */
package com.brivelin.mjmk.ui.model;

import java.io.Serializable;
import java.util.List;

public class UserGetOrderList extends MyBaseModel {

    /**
     * Outer wrapper whose own data field is the list, so the orders sit one level deeper than in
     * the other answer types.
     */
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX {

            private String orderID;
            private String status;
            private String totalMeibao;
            private String postage;
            /**
             * gift and gift.getData() can each be null, since neither has a default, so both need
             * a check before iterating.
             */
            private GiftBean gift;

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTotalMeibao() {
                return totalMeibao;
            }

            public void setTotalMeibao(String totalMeibao) {
                this.totalMeibao = totalMeibao;
            }

            public String getPostage() {
                return postage;
            }

            public void setPostage(String postage) {
                this.postage = postage;
            }

            public GiftBean getGift() {
                return gift;
            }

            public void setGift(GiftBean gift) {
                this.gift = gift;
            }

            public static class GiftBean {

                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Only this gift item class implements Serializable; the order and wrapper classes
                 * don't, so a single item or a serializable list of items can go through Java
                 * serialization but a whole order can't.
                 */
                public static class DataBean implements Serializable {

                    private String id;
                    private String name;
                    private String icon;
                    private String meibao;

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
                }
            }
        }
    }
}

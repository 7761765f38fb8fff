/*
 * Holds a response listing records, each with a createTime, totalRMB and totalMeibao as Strings,
 * read as getData().getData().get(i).
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class SellerGetMeibaoRecord extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * This list is null until set, and no ordering of the records is applied here.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String createTime;
            /**
             * Both totals are text, so parse them before adding: "100" and "50" sum to 150 only
             * after Integer.parseInt, while joining the Strings gives "10050".
             */
            private String totalRMB;
            private String totalMeibao;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTotalRMB() {
                return totalRMB;
            }

            public void setTotalRMB(String totalRMB) {
                this.totalRMB = totalRMB;
            }

            public String getTotalMeibao() {
                return totalMeibao;
            }

            public void setTotalMeibao(String totalMeibao) {
                this.totalMeibao = totalMeibao;
            }
        }
    }
}

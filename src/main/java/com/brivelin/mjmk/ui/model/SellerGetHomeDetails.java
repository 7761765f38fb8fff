/*
 * Holds a response describing one seller. It carries id, name, averageCost, commentCounts, phone
 * and qrpath as Strings, plus a PicturesBean wrapping a list of picture strings and a GiftsBean
 * wrapping a list of gift entries. Gift i is read as getData().getGifts().getData().get(i), and
 * the pictures as getData().getPictures().getData().
 */
package com.brivelin.mjmk.ui.model;

import java.io.Serializable;
import java.util.List;

public class SellerGetHomeDetails extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * DataBeanX is Serializable, and so are PicturesBean, GiftsBean and GiftsBean's DataBean,
     * because serializing the whole object writes every nested value. Removing Serializable from
     * any one of them makes that throw NotSerializableException.
     */
    public static class DataBeanX implements Serializable {

        private String id;
        private String name;
        /**
         * averageCost and commentCounts are Strings, so parse them before arithmetic:
         * Double.parseDouble("25.5") gives 25.5.
         */
        private String averageCost;
        private String commentCounts;
        private String phone;
        /**
         * qrpath is a plain String; nothing here checks its format or whether it has been set.
         */
        private String qrpath;
        private PicturesBean pictures;
        /**
         * gifts and pictures start null, so check each wrapper before reading its list.
         */
        private GiftsBean gifts;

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

        public String getAverageCost() {
            return averageCost;
        }

        public void setAverageCost(String averageCost) {
            this.averageCost = averageCost;
        }

        public String getCommentCounts() {
            return commentCounts;
        }

        public void setCommentCounts(String commentCounts) {
            this.commentCounts = commentCounts;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQrpath() {
            return qrpath;
        }

        public void setQrpath(String qrpath) {
            this.qrpath = qrpath;
        }

        public PicturesBean getPictures() {
            return pictures;
        }

        public void setPictures(PicturesBean pictures) {
            this.pictures = pictures;
        }

        public GiftsBean getGifts() {
            return gifts;
        }

        public void setGifts(GiftsBean gifts) {
            this.gifts = gifts;
        }

        public static class PicturesBean implements Serializable {

            /**
             * This list is null until set, and its runtime List type must also be serializable for
             * the parent to serialize.
             */
            private List<String> data;

            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }
        }

        public static class GiftsBean implements Serializable {

            /**
             * Every level names its list data, so the path alternates getGifts() and getData()
             * rather than passing through a DataBeanX wrapper as the list responses do.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * stock and meibao are text, and compared as Strings "10" comes before "9", so parse
             * them to compare amounts.
             */
            public static class DataBean implements Serializable {

                private String id;
                private String name;
                private String icon;
                private String stock;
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

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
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

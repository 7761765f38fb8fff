/*
 * Holds the home-page answer as a tree of plain beans. The root keeps one DataBeanXXXXX, which
 * groups five independent sections, and each section wraps a list of item beans under its own data
 * field. Callers walk it as getData(), then a section getter, then getData() again. Any level can
 * be null, since no field has a default and nothing is checked on set. The daily, hot-sale and
 * preference item classes share fields by inheriting from DailyBean.DataBeanXX, while the
 * advertising and category items are separate classes.
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class ShopMeiBaoHomePage extends MyBaseModel {

    /**
     * Top of the tree; it stays null until setData is called, so a getData().getX() chain needs a
     * null check first.
     */
    private DataBeanXXXXX data;

    public DataBeanXXXXX getData() {
        return data;
    }

    public void setData(DataBeanXXXXX data) {
        this.data = data;
    }

    /**
     * Each of the five sections is set on its own, so a missing one leaves only its own getter
     * returning null.
     */
    public static class DataBeanXXXXX {

        private AdvertisingBean advertising;
        private CategoryBean category;
        private DailyBean daily;
        private HotsaleBean hotsale;
        private PreferenceBean preference;

        public AdvertisingBean getAdvertising() {
            return advertising;
        }

        public void setAdvertising(AdvertisingBean advertising) {
            this.advertising = advertising;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public DailyBean getDaily() {
            return daily;
        }

        public void setDaily(DailyBean daily) {
            this.daily = daily;
        }

        public HotsaleBean getHotsale() {
            return hotsale;
        }

        public void setHotsale(HotsaleBean hotsale) {
            this.hotsale = hotsale;
        }

        public PreferenceBean getPreference() {
            return preference;
        }

        public void setPreference(PreferenceBean preference) {
            this.preference = preference;
        }

        public static class AdvertisingBean {

            /**
             * The setter stores the caller's list reference as it is, so later changes to that
             * list show through getData(); the same holds for every list field in this file.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Advertising items carry only a path string and share no fields with the other item
             * classes.
             */
            public static class DataBean {

                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }

        public static class CategoryBean {

            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * Category items have id, name and icon but no meibao field, unlike DataBeanXX.
             */
            public static class DataBeanX {

                private String id;
                private String name;
                private String icon;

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
            }
        }

        public static class DailyBean {

            private List<DataBeanXX> data;

            public List<DataBeanXX> getData() {
                return data;
            }

            public void setData(List<DataBeanXX> data) {
                this.data = data;
            }

            /**
             * Base item shape for the daily section, reused by HotsaleBean.DataBeanXXX and
             * PreferenceBean.DataBeanXXXX, so a field added here appears in all three sections.
             */
            public static class DataBeanXX {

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

        public static class HotsaleBean {

            private List<DataBeanXXX> data;

            public List<DataBeanXXX> getData() {
                return data;
            }

            public void setData(List<DataBeanXXX> data) {
                this.data = data;
            }

            /**
             * Adds nothing, so a hot-sale item has exactly the fields of a daily item; it is still
             * a distinct type, so a List<DataBeanXXX> can't be assigned where a List<DataBeanXX>
             * is expected.
             */
            public static class DataBeanXXX extends DailyBean.DataBeanXX {
            }
        }

        public static class PreferenceBean {

            private List<DataBeanXXXX> data;

            public List<DataBeanXXXX> getData() {
                return data;
            }

            public void setData(List<DataBeanXXXX> data) {
                this.data = data;
            }

            /**
             * Extends the daily item with picture, averageCost, phone and address, so a preference
             * item answers to all eight getters.
             */
            public static class DataBeanXXXX extends DailyBean.DataBeanXX {

                private String picture;
                /**
                 * Kept as a String like every value here, so a caller doing arithmetic on it must
                 * parse it and handle a null or non-numeric value.
                 */
                private String averageCost;
                private String phone;
                private String address;

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getAverageCost() {
                    return averageCost;
                }

                public void setAverageCost(String averageCost) {
                    this.averageCost = averageCost;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}

/*
 * Holds a response that carries a count string and a list of comments, each with an icon, user
 * name, creation time and content. DataBeanX sits between the response and the list, so item i is
 * read as getData().getData().get(i).
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class CommentGetGiftComments extends MyBaseModel {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * number is a String, not an int, so parse it before doing arithmetic; nothing here ties
         * it to the list's size.
         */
        private String number;
        private List<DataBean> data;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * All four fields are plain Strings with no default and no format check, so any of
             * them may be null.
             */
            private String icon;
            private String user_name;
            private String creattime;
            private String comment_content;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getCreattime() {
                return creattime;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }
        }
    }
}

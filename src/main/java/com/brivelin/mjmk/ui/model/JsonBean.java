/*
 * Models a three-level tree. Each top entry has a name, a code and a list of CityBean; each
 * CityBean has a name, a code and a list of AreaBean; each AreaBean has only a name and a code. An
 * area is reached as getCity().get(i).getArea().get(j).
 */
package com.brivelin.mjmk.ui.model;

import java.util.List;

public class JsonBean {

    private String name;
    private String code;
    /**
     * Each level's list is null until set, so walking down the tree needs a null check at every
     * step.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;
        private String code;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class AreaBean {

            /**
             * AreaBean is the leaf: it holds no list, only a name and a code.
             */
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}

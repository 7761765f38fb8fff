/*
 * Pairs a name with a boolean tag that defaults to false; isTag reads the tag under the bean
 * naming convention for booleans.
 */
package com.brivelin.mjmk.ui.model;

public class PopList {

    private String name;
    private boolean tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}

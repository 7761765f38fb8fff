/*
 * Holds two Strings, a time and a title, each assigned through its own setter.
 */
package com.brivelin.mjmk.ui.model;

public class JcjInfo {

    private String time;
    private String title;

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds three String values, id, jqtime and jqinfo, each null until its setter runs; it does no
 * parsing or checking of the time or info text.
 */
package com.brivelin.mjmk.ui.model;

public class TimeInfo {
    private String id;
    private String jqtime;
    private String jqinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJqinfo() {
        return jqinfo;
    }

    public void setJqinfo(String jqinfo) {
        this.jqinfo = jqinfo;
    }

    public String getJqtime() {
        return jqtime;
    }

    public void setJqtime(String jqtime) {
        this.jqtime = jqtime;
    }
}

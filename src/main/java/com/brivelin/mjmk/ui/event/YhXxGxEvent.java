/*
 * Carries one string, set at construction and returned unchanged by getDpBjEvent.
 */
package com.brivelin.mjmk.ui.event;

public class YhXxGxEvent {
    private String background;

    public YhXxGxEvent(String background) {
        this.background = background;
    }

    public String getDpBjEvent() {
        return background;
    }
}

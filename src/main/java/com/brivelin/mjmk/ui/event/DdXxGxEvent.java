/*
 * Carries one string, set at construction and returned unchanged by getDpBjEvent.
 */
package com.brivelin.mjmk.ui.event;

public class DdXxGxEvent {
    private String background;

    public DdXxGxEvent(String background) {
        this.background = background;
    }

    public String getDpBjEvent() {
        return background;
    }
}

/*
 * Carries a tab position as a public int set at construction.
 */
package com.brivelin.mjmk.ui.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}

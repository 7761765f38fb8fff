/*
 * EventBus message holding a fragment to start; PersonAdapter and WjsjqListFragment post it.
 */
package com.brivelin.mjmk.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}

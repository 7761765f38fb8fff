/*
 * Wires MessageDetailFragment's title bar and detail text view. The constructor finds both
 * required views in the source view by id and assigns them to the target's fields. unbind sets
 * those fields to null and drops the target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class MessageDetailFragment_ViewBinding<T extends MessageDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MessageDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
        target.messagedetail = Utils.findRequiredViewAsType(source, R.id.messagedetail, "field 'messagedetail'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.messagedetail = null;
        this.target = null;
    }
}

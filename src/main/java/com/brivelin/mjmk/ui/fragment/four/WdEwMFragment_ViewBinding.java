/*
 * Binds WdEwMFragment's title bar and the qrcodepath ImageView from the given view, failing if
 * either id is missing. unbind drops both references and the target, so a repeated unbind throws
 * IllegalStateException.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class WdEwMFragment_ViewBinding<T extends WdEwMFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WdEwMFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup writes straight into the fragment's package-private field, so those fields
        // cannot be made private.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
        target.qrcodepath = Utils.findRequiredViewAsType(source, R.id.qrcodepath, "field 'qrcodepath'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.qrcodepath = null;

        // Nulling target is what marks the binding as cleared for the check above.
        this.target = null;
    }
}

/*
 * Connects BjNewAdressFragment's annotated fields to views in an inflated layout and sends clicks
 * on szdqtv to onViewClicked. The constructor performs every lookup at bind time. unbind undoes
 * all of it, and the fragment calls it from onDestroyView.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class BjNewAdressFragment_ViewBinding<T extends BjNewAdressFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View szdqtvClickView;

    /**
     * Each lookup throws if the id is missing from source or the view has another type, so a
     * layout lacking any of these ids fails here rather than later.
     */
    @UiThread
    public BjNewAdressFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
        target.ndzptv = Utils.findRequiredViewAsType(source, R.id.ndzptv, "field 'ndzptv'", TextView.class);
        target.shrname = Utils.findRequiredViewAsType(source, R.id.shrname, "field 'shrname'", EditText.class);
        target.sjlxtv = Utils.findRequiredViewAsType(source, R.id.sjlxtv, "field 'sjlxtv'", TextView.class);
        target.lxdhedit = Utils.findRequiredViewAsType(source, R.id.lxdhedit, "field 'lxdhedit'", EditText.class);
        target.sjmctv = Utils.findRequiredViewAsType(source, R.id.sjmctv, "field 'sjmctv'", TextView.class);
        View view;
        // szdqtv is looked up once and used for both the field and the listener, which is why the
        // find and the cast are separate steps.
        view = Utils.findRequiredView(source, R.id.szdqtv, "field 'szdqtv' and method 'onViewClicked'");
        target.szdqtv = Utils.castView(view, R.id.szdqtv, "field 'szdqtv'", TextView.class);
        szdqtvClickView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the next main-thread pass, so a double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.dqjt = Utils.findRequiredViewAsType(source, R.id.dqjt, "field 'dqjt'", ImageView.class);
        target.xgmmtv = Utils.findRequiredViewAsType(source, R.id.xgmmtv, "field 'xgmmtv'", TextView.class);
        target.xxdzedit = Utils.findRequiredViewAsType(source, R.id.xxdzedit, "field 'xxdzedit'", EditText.class);
        target.dqtv = Utils.findRequiredViewAsType(source, R.id.dqtv, "field 'dqtv'", TextView.class);
        target.ybbhedit = Utils.findRequiredViewAsType(source, R.id.ybbhedit, "field 'ybbhedit'", EditText.class);
        target.mrszsc = Utils.findRequiredViewAsType(source, R.id.mrszsc, "field 'mrszsc'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.ndzptv = null;
        target.shrname = null;
        target.sjlxtv = null;
        target.lxdhedit = null;
        target.sjmctv = null;

        target.szdqtv = null;
        target.dqjt = null;
        target.xgmmtv = null;
        target.xxdzedit = null;
        target.dqtv = null;
        target.ybbhedit = null;
        target.mrszsc = null;

        // Removes the listener so the view no longer refers to this binding or its target.
        szdqtvClickView.setOnClickListener(null);
        szdqtvClickView = null;

        this.target = null;
    }
}

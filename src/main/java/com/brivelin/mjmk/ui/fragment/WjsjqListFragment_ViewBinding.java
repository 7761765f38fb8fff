/*
 * Binds the fragment's RecyclerView and title bar from the inflated view, failing in ButterKnife's
 * Utils if either ID is missing or has the wrong type. unbind nulls both fields and drops the
 * target.
 */
package com.brivelin.mjmk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class WjsjqListFragment_ViewBinding<T extends WjsjqListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WjsjqListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field name in the message identifies which binding failed when the view is missing or
    // has the wrong type.
    target.wjsjqList =
        Utils.findRequiredViewAsType(source, R.id.wjsjq_list, "field 'wjsjqList'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wjsjqList = null;
    target.mTitleBar = null;

    this.target = null;
  }
}

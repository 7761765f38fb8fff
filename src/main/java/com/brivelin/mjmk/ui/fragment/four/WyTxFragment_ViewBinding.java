/*
 * Binds WyTxFragment's title bar, recycler view and swipe layout from the inflated view by id,
 * failing at once if any is missing or of another type. unbind nulls those three fields and then
 * target, so it can run only once per binding.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class WyTxFragment_ViewBinding<T extends WyTxFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WyTxFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.txlbRecyclerview = Utils.findRequiredViewAsType(source, R.id.txlb_recyclerview, "field 'txlbRecyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.txlbRecyclerview = null;
    target.swipeLayout = null;

    this.target = null;
  }
}

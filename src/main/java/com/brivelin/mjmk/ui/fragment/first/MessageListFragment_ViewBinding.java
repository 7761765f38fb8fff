/*
 * Connects a MessageListFragment to its inflated layout. The constructor looks up the title bar,
 * recycler view and swipe layout by id and stores them in the fragment's fields, failing if any of
 * them is missing or of the wrong type. unbind clears those fields and the stored target.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.txlbRecyclerview = Utils.findRequiredViewAsType(source, R.id.txlb_recyclerview, "field 'txlbRecyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so unbind must run once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.txlbRecyclerview = null;
    target.swipeLayout = null;

    this.target = null;
  }
}

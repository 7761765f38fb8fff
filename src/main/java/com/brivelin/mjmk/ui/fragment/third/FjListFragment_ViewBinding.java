/*
 * Binding class that ButterKnife.bind uses for FjListFragment. Its constructor finds the swipe
 * layout, the recycler view and the title bar in the inflated layout and stores them in the
 * fragment's fields. unbind sets those fields back to null and drops the target.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class FjListFragment_ViewBinding<T extends FjListFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public FjListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, and names
    // the quoted field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fjlistRecyclerview = Utils.findRequiredViewAsType(source, R.id.fjlist_recyclerview, "field 'fjlistRecyclerview'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.fjlistRecyclerview = null;
    target.mTitleBar = null;

    this.target = null;
  }
}

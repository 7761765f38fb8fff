/*
 * Connects DdListFragment's tab strip, pager and title bar fields to views found by id in the
 * inflated layout. unbind nulls all three fields and drops the target reference.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivelin.mjmk.R;

public class DdListFragment_ViewBinding<T extends com.brivelin.mjmk.ui.fragment.four.DdListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DdListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ddsdtlyout = Utils.findRequiredViewAsType(source, R.id.ddsdtlyout, "field 'ddsdtlyout'", SlidingTabLayout.class);
    target.ddviewpager = Utils.findRequiredViewAsType(source, R.id.ddviewpager, "field 'ddviewpager'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddsdtlyout = null;
    target.ddviewpager = null;
    target.mTitleBar = null;

    this.target = null;
  }
}

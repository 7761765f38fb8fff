/*
 * Binding class that ButterKnife.bind uses for ShopManagerListFragment. Its constructor finds nine
 * views and stores them in the fragment's fields. xiaofeitv and fenxiangtv also get click
 * listeners that forward to onViewClicked. unbind sets the fields to null, removes those two
 * listeners and drops the target.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.jude.rollviewpager.RollPagerView;
import com.brivelin.mjmk.R;

public class ShopManagerListFragment_ViewBinding<T extends ShopManagerListFragment> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can still remove their listeners after it
   * has cleared the fragment's fields.
   */
  private View view2131493336;

  private View view2131493337;

  @UiThread
  public ShopManagerListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sjzpRecyclerview = Utils.findRequiredViewAsType(source, R.id.sjzp_recyclerview, "field 'sjzpRecyclerview'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.averageCost = Utils.findRequiredViewAsType(source, R.id.averageCost, "field 'averageCost'", TextView.class);
    target.commentCounts = Utils.findRequiredViewAsType(source, R.id.commentCounts, "field 'commentCounts'", TextView.class);
    // The view is found first and cast afterwards, so the same object gets both the field
    // assignment and the listener. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.xiaofeitv, "field 'xiaofeitv' and method 'onViewClicked'");
    target.xiaofeitv = Utils.castView(view, R.id.xiaofeitv, "field 'xiaofeitv'", TextView.class);
    view2131493336 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // gives at most one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiangtv, "field 'fenxiangtv' and method 'onViewClicked'");
    target.fenxiangtv = Utils.castView(view, R.id.fenxiangtv, "field 'fenxiangtv'", TextView.class);
    view2131493337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.spxqpager, "field 'mRollViewPager'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sjzpRecyclerview = null;
    target.mTitleBar = null;
    target.picture = null;
    target.name = null;
    target.averageCost = null;
    target.commentCounts = null;
    target.xiaofeitv = null;
    target.fenxiangtv = null;
    target.mRollViewPager = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners that capture target.
    view2131493336.setOnClickListener(null);
    view2131493336 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;

    this.target = null;
  }
}

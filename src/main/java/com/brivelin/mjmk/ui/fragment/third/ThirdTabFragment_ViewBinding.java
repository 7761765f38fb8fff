/*
 * Binds a ThirdTabFragment's views from an inflated layout and routes clicks to it. The
 * constructor looks up four required views and assigns them to the target's fields. It then
 * attaches debounced click listeners to two more views, and both listeners call
 * target.onViewClicked with the clicked view. unbind reverses this: it nulls the fields, detaches
 * both listeners and drops the target, so a second call throws.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.jude.rollviewpager.RollPagerView;

public class ThirdTabFragment_ViewBinding<T extends ThirdTabFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the view found by R.id.fhbtn so that unbind can remove its listener.
   */
  private View view2131493502;

  private View view2131493503;

  @UiThread
  public ThirdTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.fjrollpagerview = Utils.findRequiredViewAsType(source, R.id.fjrollpagerview, "field 'fjrollpagerview'", RollPagerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fjtjrecyclerview = Utils.findRequiredViewAsType(source, R.id.fjtjrecyclerview, "field 'fjtjrecyclerview'", RecyclerView.class);
    // Both buttons go to the same onViewClicked, so the handler must tell them apart by the View
    // passed in.
    view = Utils.findRequiredView(source, R.id.fhbtn, "method 'onViewClicked'");
    view2131493502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iconfontbtn, "method 'onViewClicked'");
    view2131493503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.fjrollpagerview = null;
    target.recyclerview = null;
    target.fjtjrecyclerview = null;

    view2131493502.setOnClickListener(null);
    view2131493502 = null;
    view2131493503.setOnClickListener(null);
    view2131493503 = null;

    this.target = null;
  }
}

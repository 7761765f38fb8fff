/*
 * Binds FirstTabFragment's title bar, recycler view and fhbtn, and sends clicks on fhbtn and
 * iconfontbtn to the one onViewClicked(View), which tells them apart by the view it gets. unbind
 * nulls the fields and removes both listeners.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class FirstTabFragment_ViewBinding<T extends FirstTabFragment> implements Unbinder {
  protected T target;

  /**
   * Listener holder for iconfontbtn, which has no field on the fragment.
   */
  private View view2131493500;

  /**
   * Listener holder for fhbtn.
   */
  private View view2131493501;

  @UiThread
  public FirstTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // fhbtn is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.fhbtn, "field 'fhbtn' and method 'onViewClicked'");
    target.fhbtn = Utils.castView(view, R.id.fhbtn, "field 'fhbtn'", ImageButton.class);
    view2131493501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a cast because only the click is needed.
    view = Utils.findRequiredView(source, R.id.iconfontbtn, "method 'onViewClicked'");
    view2131493500 = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.recyclerview = null;
    target.fhbtn = null;

    // Each anonymous listener captured target, so removing them stops the views from holding the
    // fragment.
    view2131493500.setOnClickListener(null);
    view2131493500 = null;
    view2131493501.setOnClickListener(null);
    view2131493501 = null;

    this.target = null;
  }
}

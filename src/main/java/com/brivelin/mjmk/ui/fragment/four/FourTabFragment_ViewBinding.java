/*
 * Binds FourTabFragment's title bar, recycler view, name text, dpiamge image and mb text, and
 * routes clicks on name, dpiamge and logout to the single onViewClicked(View). The view argument
 * is how the handler knows which of the three was tapped. unbind clears the five fields and the
 * three listeners, and throws if run twice.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.recker.flyshapeimageview.ShapeImageView;

public class FourTabFragment_ViewBinding<T extends FourTabFragment> implements Unbinder {
  protected T target;

  /**
   * Listener holder for dpiamge.
   */
  private View view2131493504;

  /**
   * Listener holder for logout, which has no fragment field.
   */
  private View view2131493505;

  /**
   * Listener holder for name.
   */
  private View view2131493506;

  @UiThread
  public FourTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.wdRecyclerview = Utils.findRequiredViewAsType(source, R.id.wd_recyclerview, "field 'wdRecyclerview'", RecyclerView.class);
    // name is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view2131493506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dpiamge, "field 'dpiamge' and method 'onViewClicked'");
    target.dpiamge = Utils.castView(view, R.id.dpiamge, "field 'dpiamge'", ShapeImageView.class);
    view2131493504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mb is display-only and gets no listener.
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", TextView.class);
    // Found without a cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view2131493505 = view;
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
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.wdRecyclerview = null;
    target.name = null;
    target.dpiamge = null;
    target.mb = null;

    // Each listener captured target, so removing them breaks the link from the views back to the
    // fragment.
    view2131493504.setOnClickListener(null);
    view2131493504 = null;
    view2131493505.setOnClickListener(null);
    view2131493505 = null;
    view2131493506.setOnClickListener(null);
    view2131493506 = null;

    // Cleared last, so the guard above catches any repeat call.
    this.target = null;
  }
}

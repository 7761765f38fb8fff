/*
 * Binds PlFragment's title bar, rating bar and comment input, and calls its onViewClicked when the
 * tv_title view is tapped. unbind undoes both the field assignments and the listener.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class PlFragment_ViewBinding<T extends PlFragment> implements Unbinder {
  protected T target;

  private View view2131493515;

  @UiThread
  public PlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.commentedit = Utils.findRequiredViewAsType(source, R.id.commentedit, "field 'commentedit'", EditText.class);
    // tv_title is only a click target here and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view2131493515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    target.ratingBar = null;
    target.commentedit = null;

    // Clearing the listener drops its captured reference to the fragment.
    view2131493515.setOnClickListener(null);
    view2131493515 = null;

    this.target = null;
  }
}

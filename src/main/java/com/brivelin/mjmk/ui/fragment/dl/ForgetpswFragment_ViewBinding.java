/*
 * Binds the views of a ForgetpswFragment to its fields and sends taps on next_btn to the
 * fragment's no-argument onViewClicked. The constructor looks up each required view in the
 * inflated source and fails if one is missing or has the wrong type. unbind reverses this once,
 * nulling the fields and the stored listener view.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class ForgetpswFragment_ViewBinding<T extends ForgetpswFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps next_btn after binding so unbind can detach its click listener.
   */
  private View view2131493135;

  @UiThread
  public ForgetpswFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    view2131493135 = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // clicks, then forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.typeselradio = Utils.findRequiredViewAsType(source, R.id.typeselradio, "field 'typeselradio'", RadioGroup.class);
    target.typeselradiobtn1 = Utils.findRequiredViewAsType(source, R.id.typeselradiobtn1, "field 'typeselradiobtn1'", RadioButton.class);
    target.typeselradiobtn2 = Utils.findRequiredViewAsType(source, R.id.typeselradiobtn2, "field 'typeselradiobtn2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nextBtn = null;
    target.mTitleBar = null;
    target.typeselradio = null;
    target.typeselradiobtn1 = null;
    target.typeselradiobtn2 = null;

    view2131493135.setOnClickListener(null);
    view2131493135 = null;

    this.target = null;
  }
}

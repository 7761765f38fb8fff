/*
 * Wires XiaoFeiFragment's fields to its views by id and sends mbdh_btn clicks to onViewClicked.
 * The constructor looks up each required view, casts it to the field's type and stores it on the
 * target. It also keeps the button so that unbind can remove its listener. unbind nulls every
 * field and the target, so a second call throws.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class XiaoFeiFragment_ViewBinding<T extends XiaoFeiFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View mbdhBtnView;

  @UiThread
  public XiaoFeiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.amountedit = Utils.findRequiredViewAsType(source, R.id.amountedit, "field 'amountedit'", EditText.class);
    target.sjbh = Utils.findRequiredViewAsType(source, R.id.sjbh, "field 'sjbh'", TextView.class);
    target.sjmc = Utils.findRequiredViewAsType(source, R.id.sjmc, "field 'sjmc'", TextView.class);
    // The raw view is fetched first because it is needed both for the field cast and for setting
    // the listener; the message names both uses for lookup errors.
    view = Utils.findRequiredView(source, R.id.mbdh_btn, "field 'mbdhBtn' and method 'onViewClicked'");
    target.mbdhBtn = Utils.castView(view, R.id.mbdh_btn, "field 'mbdhBtn'", Button.class);
    mbdhBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send the payment
    // request twice.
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
    // target is set to null at the end of unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.amountedit = null;
    target.sjbh = null;
    target.sjmc = null;
    target.mbdhBtn = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbinding.
    mbdhBtnView.setOnClickListener(null);
    mbdhBtnView = null;

    this.target = null;
  }
}

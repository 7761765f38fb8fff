/*
 * Binds MiMaXgFragment's title bar, the phone, oldpassword and newpassword inputs, and its submit
 * button, whose clicks call the no-argument onViewClicked. unbind nulls those five fields and
 * removes the button's listener.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class MiMaXgFragment_ViewBinding<T extends MiMaXgFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the mimaxg_btn view so unbind can clear its listener.
   */
  private View view2131493514;

  @UiThread
  public MiMaXgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.oldpassword = Utils.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldpassword'", EditText.class);
    target.newpassword = Utils.findRequiredViewAsType(source, R.id.newpassword, "field 'newpassword'", EditText.class);
    // The button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.mimaxg_btn, "field 'mimaxgBtn' and method 'onViewClicked'");
    target.mimaxgBtn = Utils.castView(view, R.id.mimaxg_btn, "field 'mimaxgBtn'", Button.class);
    view2131493514 = view;
    // Debounced, so a quick burst of taps on submit reaches onViewClicked as one call.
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
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding views after its view is destroyed.
    target.mTitleBar = null;
    target.phone = null;
    target.oldpassword = null;
    target.newpassword = null;
    target.mimaxgBtn = null;

    view2131493514.setOnClickListener(null);
    view2131493514 = null;

    this.target = null;
  }
}

/*
 * Binds the title bar, the phone and code inputs, the agreement checkbox, the radio group with its
 * two buttons and three clickable views onto RegisterAndPassForgetFragment. Taps on register_btn,
 * sandsmsbtn and zcxytext all go to onViewClicked with the tapped view, so the fragment tells them
 * apart by id. Each lookup fails at bind time if the view is missing or has the wrong type. unbind
 * may run once; it nulls every field and removes the three listeners.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class RegisterAndPassForgetFragment_ViewBinding<T extends RegisterAndPassForgetFragment> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners; the other
   * bound views need no such reference.
   */
  private View view2131493302;

  private View view2131493301;

  private View view2131493304;

  @UiThread
  public RegisterAndPassForgetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131493302 = view;
    // Debouncing ignores repeat taps that arrive before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sandsmsbtn, "field 'sandsmsbtn' and method 'onViewClicked'");
    target.sandsmsbtn = Utils.castView(view, R.id.sandsmsbtn, "field 'sandsmsbtn'", Button.class);
    view2131493301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zctctv = Utils.findRequiredViewAsType(source, R.id.zctctv, "field 'zctctv'", CheckBox.class);
    target.typeselradio = Utils.findRequiredViewAsType(source, R.id.typeselradio, "field 'typeselradio'", RadioGroup.class);
    target.typeselradiobtn1 = Utils.findRequiredViewAsType(source, R.id.typeselradiobtn1, "field 'typeselradiobtn1'", RadioButton.class);
    target.typeselradiobtn2 = Utils.findRequiredViewAsType(source, R.id.typeselradiobtn2, "field 'typeselradiobtn2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.zcxytext, "field 'zcxytext' and method 'onViewClicked'");
    target.zcxytext = Utils.castView(view, R.id.zcxytext, "field 'zcxytext'", TextView.class);
    view2131493304 = view;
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding views once its view is destroyed.
    target.mTitleBar = null;
    target.mobileEdit = null;
    target.editCode = null;
    target.registerBtn = null;
    target.sandsmsbtn = null;
    target.zctctv = null;
    target.typeselradio = null;
    target.typeselradiobtn1 = null;
    target.typeselradiobtn2 = null;
    target.zcxytext = null;

    // Removing the listeners drops the views' references back to the fragment.
    view2131493302.setOnClickListener(null);
    view2131493302 = null;
    view2131493301.setOnClickListener(null);
    view2131493301 = null;
    view2131493304.setOnClickListener(null);
    view2131493304 = null;

    this.target = null;
  }
}

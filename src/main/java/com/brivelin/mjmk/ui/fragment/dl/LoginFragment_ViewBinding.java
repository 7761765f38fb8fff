/*
 * Binds LoginFragment's two link texts, its phone and password inputs and the login button. Taps
 * on all three clickable views go to the one onViewClicked, with the tapped view passed so the
 * fragment can switch on its id. Each lookup fails at bind time if the layout lacks the view or it
 * has another type. unbind undoes everything and can run only once.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelin.mjmk.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131493203;

  private View view2131493204;

  /**
   * login_btn has no fragment field, so this reference is unbind's only way to reach it and clear
   * its listener.
   */
  private View view2131493202;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.registernow_tv, "field 'registernowTv' and method 'onViewClicked'");
    target.registernowTv = Utils.castView(view, R.id.registernow_tv, "field 'registernowTv'", TextView.class);
    view2131493203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotpassword_tv, "field 'forgotpasswordTv' and method 'onViewClicked'");
    target.forgotpasswordTv = Utils.castView(view, R.id.forgotpassword_tv, "field 'forgotpasswordTv'", TextView.class);
    view2131493204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginMobile = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'loginMobile'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    // The description names only the method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view2131493202 = view;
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
    // Throws on a repeat call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registernowTv = null;
    target.forgotpasswordTv = null;
    target.loginMobile = null;
    target.loginPassword = null;

    // Detaching the listeners drops each view's reference back to the fragment through its
    // anonymous listener.
    view2131493203.setOnClickListener(null);
    view2131493203 = null;
    view2131493204.setOnClickListener(null);
    view2131493204 = null;
    view2131493202.setOnClickListener(null);
    view2131493202 = null;

    this.target = null;
  }
}

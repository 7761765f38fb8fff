/*
 * Binds RegisterSetPaswFragment's title bar, two password fields and finish button from its
 * inflated view, and routes finish clicks to onViewClicked. Each lookup throws if a view is
 * missing or of another type, and unbind releases every reference so the fragment keeps no views
 * once its view is destroyed.
 */
package com.brivelin.mjmk.ui.fragment.dl;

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

public class RegisterSetPaswFragment_ViewBinding<T extends RegisterSetPaswFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on finish.
   */
  private View view2131493516;

  @UiThread
  public RegisterSetPaswFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.newPassword1 = Utils.findRequiredViewAsType(source, R.id.new_password1, "field 'newPassword1'", EditText.class);
    // finish is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    view2131493516 = view;
    // Debounced, so a quick burst of taps on finish reaches onViewClicked as one call.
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.newPassword = null;
    target.newPassword1 = null;
    target.finish = null;

    // The listener captured target, so clearing it stops the view from keeping the fragment
    // reachable.
    view2131493516.setOnClickListener(null);
    view2131493516 = null;

    // Cleared last, which is what lets the guard above catch a repeat call.
    this.target = null;
  }
}

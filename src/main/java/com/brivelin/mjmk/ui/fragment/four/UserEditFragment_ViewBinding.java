/*
 * Binds UserEditFragment's title bar and edit field from the inflated view. unbind nulls them
 * again, so the fragment holds no views after its view is destroyed.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.view.CleanableEditText;

public class UserEditFragment_ViewBinding<T extends UserEditFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserEditFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string appears only in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.cleanedit = Utils.findRequiredViewAsType(source, R.id.cleanedit, "field 'cleanedit'", CleanableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.cleanedit = null;

    this.target = null;
  }
}

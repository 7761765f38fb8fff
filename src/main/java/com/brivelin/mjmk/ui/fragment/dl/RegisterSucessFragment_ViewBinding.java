/*
 * Connects RegisterSucessFragment to its inflated layout. The constructor finds the title bar and
 * the finish button, stores them in the fragment, and makes a click on finish call
 * target.onViewClicked(). unbind() undoes all of this.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class RegisterSucessFragment_ViewBinding<T extends RegisterSucessFragment> implements Unbinder {
  protected T target;

  private View finishView;

  @UiThread
  public RegisterSucessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    finishView = view;
    // The debouncing listener drops clicks that follow each other within the same frame, so a
    // quick double tap runs onViewClicked only once.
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
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.finish = null;

    // Removing the listener and dropping the view reference means the binding no longer holds the
    // view or the captured fragment.
    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}

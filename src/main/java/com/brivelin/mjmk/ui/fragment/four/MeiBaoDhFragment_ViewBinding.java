/*
 * Connects MeiBaoDhFragment's three view fields to views in the given layout, and sends clicks on
 * the exchange button to onViewClicked. unbind undoes all of this and may be called only once.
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

public class MeiBaoDhFragment_ViewBinding<T extends MeiBaoDhFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View mbdhBtnView;

  @UiThread
  public MeiBaoDhFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    View view;
    // Throws if the layout has no view with this id. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mbdh_btn, "field 'mbdhBtn' and method 'onViewClicked'");
    target.mbdhBtn = Utils.castView(view, R.id.mbdh_btn, "field 'mbdhBtn'", Button.class);
    mbdhBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which limits duplicate exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.amountedit = Utils.findRequiredViewAsType(source, R.id.amountedit, "field 'amountedit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mbdhBtn = null;
    target.amountedit = null;

    mbdhBtnView.setOnClickListener(null);
    mbdhBtnView = null;

    this.target = null;
  }
}

/*
 * Binds views from an inflated layout to fields of a ShopDetailFragment and routes clicks on six
 * of them to the fragment's single onViewClicked method. The constructor looks up each view by id
 * under the given root, assigns it to the matching fragment field, and keeps its own reference to
 * every clickable view. unbind reverses that work: it nulls the fields, detaches the listeners and
 * drops the target. The constructor must therefore run first, and unbind may run only once.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

/**
 * The type parameter lets a subclass of ShopDetailFragment reuse this binding and still have its
 * own fields typed correctly.
 */
public class ShopDetailFragment_ViewBinding<T extends ShopDetailFragment> implements Unbinder {
  protected T target;

  /**
   * These six references exist only so unbind can detach listeners, including from the two views
   * that have no fragment field.
   */
  private View qrcodePathView;

  private View seladressrelayoutView;

  private View shzhrlayoutView;

  private View ewmmplayoutView;

  private View sjlxrlayoutView;

  private View xgmmrelayoutView;

  @UiThread
  public ShopDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.ACCOUNT_NUMBER = Utils.findRequiredViewAsType(source, R.id.ACCOUNT_NUMBER, "field 'ACCOUNT_NUMBER'", TextView.class);
    target.USER_NAME = Utils.findRequiredViewAsType(source, R.id.USER_NAME, "field 'USER_NAME'", EditText.class);
    // The view is fetched untyped and then cast because it is needed twice, once as the ImageView
    // field and once as a click target.
    View view = Utils.findRequiredView(source, R.id.QRCODE_PATH, "field 'QRCODE_PATH' and method 'onViewClicked'");
    target.QRCODE_PATH = Utils.castView(view, R.id.QRCODE_PATH, "field 'QRCODE_PATH'", ImageView.class);
    qrcodePathView = view;
    // The ButterKnife debouncing listener ignores a second click arriving before the first has
    // been handled. The clicked view is passed through so the shared handler receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dqdztv = Utils.findRequiredViewAsType(source, R.id.dqdztv, "field 'dqdztv'", TextView.class);
    target.dplxtv = Utils.findRequiredViewAsType(source, R.id.dplxtv, "field 'dplxtv'", TextView.class);
    // sjlxrelayout is a separate id from sjlxrlayout below, and it gets only a field and no click
    // listener.
    target.sjlxrelayout = Utils.findRequiredViewAsType(source, R.id.sjlxrelayout, "field 'sjlxrelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.seladressrelayout, "field 'seladressrelayout' and method 'onViewClicked'");
    target.seladressrelayout = Utils.castView(view, R.id.seladressrelayout, "field 'seladressrelayout'", RelativeLayout.class);
    seladressrelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.AVERAGE_COST = Utils.findRequiredViewAsType(source, R.id.AVERAGE_COST, "field 'AVERAGE_COST'", EditText.class);
    target.tvxxadress = Utils.findRequiredViewAsType(source, R.id.tvxxadress, "field 'tvxxadress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shzhrlayout, "field 'shzhrlayout' and method 'onViewClicked'");
    target.shzhrlayout = Utils.castView(view, R.id.shzhrlayout, "field 'shzhrlayout'", RelativeLayout.class);
    shzhrlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ewmmplayout, "field 'ewmmplayout' and method 'onViewClicked'");
    target.ewmmplayout = Utils.castView(view, R.id.ewmmplayout, "field 'ewmmplayout'", RelativeLayout.class);
    ewmmplayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // This view is bound for its click alone, so the error text mentions only the method and the
    // fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.sjlxrlayout, "method 'onViewClicked'");
    sjlxrlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xgmmrelayout, "method 'onViewClicked'");
    xgmmrelayoutView = view;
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
    // A second unbind, or one after the target is gone, fails fast instead of dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its layout is torn down.
    target.mTitleBar = null;
    target.ACCOUNT_NUMBER = null;
    target.USER_NAME = null;
    target.QRCODE_PATH = null;
    target.dqdztv = null;
    target.dplxtv = null;
    target.sjlxrelayout = null;
    target.seladressrelayout = null;
    target.AVERAGE_COST = null;
    target.tvxxadress = null;
    target.shzhrlayout = null;
    target.ewmmplayout = null;
    target.mPhotosSnpl = null;

    // Each listener captures target, so removing it breaks the reference from the view back to the
    // fragment.
    qrcodePathView.setOnClickListener(null);
    qrcodePathView = null;
    seladressrelayoutView.setOnClickListener(null);
    seladressrelayoutView = null;
    shzhrlayoutView.setOnClickListener(null);
    shzhrlayoutView = null;
    ewmmplayoutView.setOnClickListener(null);
    ewmmplayoutView = null;
    sjlxrlayoutView.setOnClickListener(null);
    sjlxrlayoutView = null;
    xgmmrelayoutView.setOnClickListener(null);
    xgmmrelayoutView = null;

    // Clearing target is what makes the guard above reject any later unbind call.
    this.target = null;
  }
}

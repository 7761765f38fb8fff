/*
 * Connects ShopListFragment to its layout. The constructor finds each view by id in source, casts
 * it to the field's type and stores it in target. It also sends clicks on mblayout, kclayout,
 * xllayout and yhbsimg to onViewClicked. unbind undoes all of this, and a second call throws.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelin.mjmk.R;

/**
 * Typed on T so the same binder also works for subclasses of the fragment.
 */
public class ShopListFragment_ViewBinding<T extends ShopListFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can remove their listeners, because the matching target
   * fields are set to null first.
   */
  private View mblayoutView;

  private View kclayoutView;

  private View xllayoutView;

  private View yhbsimgView;

  @UiThread
  public ShopListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source. The quoted text names the field in
    // that error.
    target.shoplist_recyclerview = Utils.findRequiredViewAsType(source, R.id.shoplist_recyclerview, "field 'shoplist_recyclerview'", RecyclerView.class);
    target.lv_left_menu = Utils.findRequiredViewAsType(source, R.id.lv_left_menu, "field 'lv_left_menu'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dl_left = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'dl_left'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mblayout, "field 'mblayout' and method 'onViewClicked'");
    target.mblayout = Utils.castView(view, R.id.mblayout, "field 'mblayout'", RelativeLayout.class);
    mblayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, then hands
    // the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kclayout, "field 'kclayout' and method 'onViewClicked'");
    target.kclayout = Utils.castView(view, R.id.kclayout, "field 'kclayout'", LinearLayout.class);
    kclayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xllayout, "field 'xllayout' and method 'onViewClicked'");
    target.xllayout = Utils.castView(view, R.id.xllayout, "field 'xllayout'", LinearLayout.class);
    xllayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.fhbtn = Utils.findRequiredViewAsType(source, R.id.fhbtn, "field 'fhbtn'", ImageButton.class);
    target.btlayout = Utils.findRequiredViewAsType(source, R.id.btlayout, "field 'btlayout'", LinearLayout.class);
    target.meibaobtv = Utils.findRequiredViewAsType(source, R.id.meibaobtv, "field 'meibaobtv'", TextView.class);
    target.xiaoliangtv = Utils.findRequiredViewAsType(source, R.id.xiaoliangtv, "field 'xiaoliangtv'", TextView.class);
    target.searchedit = Utils.findRequiredViewAsType(source, R.id.searchedit, "field 'searchedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yhbsimg, "field 'yhbsimg' and method 'onViewClicked'");
    target.yhbsimg = Utils.castView(view, R.id.yhbsimg, "field 'yhbsimg'", ImageView.class);
    yhbsimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding destroyed views.
    target.shoplist_recyclerview = null;
    target.lv_left_menu = null;
    target.mSwipeRefreshLayout = null;
    target.dl_left = null;
    target.toolbar = null;
    target.mblayout = null;
    target.kclayout = null;
    target.xllayout = null;
    target.fhbtn = null;
    target.btlayout = null;
    target.meibaobtv = null;
    target.xiaoliangtv = null;
    target.searchedit = null;
    target.yhbsimg = null;

    // Listeners are removed through the stored views, because the target fields are already null.
    mblayoutView.setOnClickListener(null);
    mblayoutView = null;
    kclayoutView.setOnClickListener(null);
    kclayoutView = null;
    xllayoutView.setOnClickListener(null);
    xllayoutView = null;
    yhbsimgView.setOnClickListener(null);
    yhbsimgView = null;

    // Cleared last, since the check at the top of unbind relies on this field.
    this.target = null;
  }
}

/*
 * Connects ShopDdDetailFragment's annotated fields to the views of an inflated layout, and
 * disconnects them again. The constructor looks up each id in the source view and casts it to the
 * field's type, passing the field name for the error raised if a view is absent. The pay button
 * also gets a debouncing click listener that calls onViewClicked. unbind nulls every field,
 * detaches that listener and clears target, so a second call throws IllegalStateException.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

/**
 * T is bounded by the fragment type, so the same binding accepts the fragment or any subclass of
 * it.
 */
public class ShopDdDetailFragment_ViewBinding<T extends ShopDdDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the pay button so unbind can remove its click listener.
   */
  private View view2131493102;

  @UiThread
  public ShopDdDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.address_phonenum = Utils.findRequiredViewAsType(source, R.id.address_phonenum, "field 'address_phonenum'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", TextView.class);
    target.tv_totalprice_orderdetail = Utils.findRequiredViewAsType(source, R.id.tv_totalprice_orderdetail, "field 'tv_totalprice_orderdetail'", TextView.class);
    target.tv_yf_orderdetail = Utils.findRequiredViewAsType(source, R.id.tv_yf_orderdetail, "field 'tv_yf_orderdetail'", TextView.class);
    target.tv_fk_orderdetail = Utils.findRequiredViewAsType(source, R.id.tv_fk_orderdetail, "field 'tv_fk_orderdetail'", TextView.class);
    target.tv_time_orderdetail = Utils.findRequiredViewAsType(source, R.id.tv_time_orderdetail, "field 'tv_time_orderdetail'", TextView.class);
    target.mlv_orderdetail = Utils.findRequiredViewAsType(source, R.id.mlv_orderdetail, "field 'mlv_orderdetail'", RecyclerView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    target.zffslayout = Utils.findRequiredViewAsType(source, R.id.zffslayout, "field 'zffslayout'", LinearLayout.class);
    // Looked up as a plain View first because the same reference also receives the click listener
    // and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.bt_zf_orderdetail, "field 'btZfOrderdetail' and method 'onViewClicked'");
    target.btZfOrderdetail = Utils.castView(view, R.id.bt_zf_orderdetail, "field 'btZfOrderdetail'", Button.class);
    view2131493102 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not send two
    // pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_totalprice_meijuan = Utils.findRequiredViewAsType(source, R.id.tv_totalprice_meijuan, "field 'tv_totalprice_meijuan'", TextView.class);
    target.tv_totalprice_xianjin = Utils.findRequiredViewAsType(source, R.id.tv_totalprice_xianjin, "field 'tv_totalprice_xianjin'", TextView.class);
    target.tv_zffs = Utils.findRequiredViewAsType(source, R.id.tv_zffs, "field 'tv_zffs'", TextView.class);
    target.ddxqlayout = Utils.findRequiredViewAsType(source, R.id.ddxqlayout, "field 'ddxqlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.address_phonenum = null;
    target.address_name = null;
    target.address_detail = null;
    target.tv_totalprice_orderdetail = null;
    target.tv_yf_orderdetail = null;
    target.tv_fk_orderdetail = null;
    target.tv_time_orderdetail = null;
    target.mlv_orderdetail = null;
    target.layout_address = null;
    target.zffslayout = null;
    target.btZfOrderdetail = null;
    target.tv_orderid = null;
    target.tv_totalprice_meijuan = null;
    target.tv_totalprice_xianjin = null;
    target.tv_zffs = null;
    target.ddxqlayout = null;

    // Detaches the listener so the button no longer holds a reference back to the fragment.
    view2131493102.setOnClickListener(null);
    view2131493102 = null;

    // Marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}

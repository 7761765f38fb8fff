/*
 * Binds the views of a shop detail fragment's layout to fields of a ShopDetailFragment and wires
 * three of those views to its onViewClicked(View) method. The constructor does all lookups and
 * listener setup at once, and unbind() undoes it. The two must be used in that order, and unbind()
 * only once. Between the two calls, the target's view fields point into the source hierarchy.
 * Afterwards they and the stored click views are null.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.library.GradationScrollView;
import com.hankkin.library.NoScrollListView;
import com.hankkin.library.ScrollViewContainer;
import com.jude.rollviewpager.RollPagerView;
import com.brivelin.mjmk.R;
import com.recker.flyshapeimageview.ShapeImageView;

/**
 * Acts as the Unbinder returned to the fragment, and is generic so a subclass of
 * ShopDetailFragment can be bound through the same code.
 */
public class ShopDetailFragment_ViewBinding<T extends ShopDetailFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind() clears it; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener installed on this view; the same holds for
   * the next two fields.
   */
  private View view2131493322;

  private View view2131493327;

  private View view2131493184;

  /**
   * Expects source to be the inflated root that contains every id used below; must run on the UI
   * thread as annotated.
   */
  @UiThread
  public ShopDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws from ButterKnife if the id is absent from source or the view is
    // not of the given class, so a layout change that drops or retypes any of these views fails
    // here at bind time rather than later as a null field.
    target.ivGoodDetaiImg =
        Utils.findRequiredViewAsType(source, R.id.iv_good_detai_img, "field 'ivGoodDetaiImg'", ImageView.class);
    target.tvGoodDetailDiscount =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_discount, "field 'tvGoodDetailDiscount'", TextView.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    target.llGoodDetailService =
        Utils.findRequiredViewAsType(source, R.id.ll_good_detail_service, "field 'llGoodDetailService'", LinearLayout.class);
    target.rlGoodDetailJin =
        Utils.findRequiredViewAsType(source, R.id.rl_good_detail_jin, "field 'rlGoodDetailJin'", RelativeLayout.class);
    target.tvGoodDetailCate =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_cate, "field 'tvGoodDetailCate'", TextView.class);
    target.tvTalentDetailOpen =
        Utils.findRequiredViewAsType(source, R.id.tv_talent_detail_open, "field 'tvTalentDetailOpen'", TextView.class);
    // The layout id and field name differ here, so renaming either side means editing this string
    // and id together.
    target.nlv = Utils.findRequiredViewAsType(source, R.id.nlv_, "field 'nlv'", NoScrollListView.class);
    target.tvGoodDetailTuodong =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_tuodong, "field 'tvGoodDetailTuodong'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", GradationScrollView.class);
    target.nlvGoodDetialImgs =
        Utils.findRequiredViewAsType(source, R.id.nlv_good_detial_imgs, "field 'nlvGoodDetialImgs'", RecyclerView.class);
    target.tvGoodDetailDaodi =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_daodi, "field 'tvGoodDetailDaodi'", TextView.class);
    target.svContainer = Utils
        .findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollViewContainer.class);
    target.ivGoodDetaiShop =
        Utils.findRequiredViewAsType(source, R.id.iv_good_detai_shop, "field 'ivGoodDetaiShop'", ImageView.class);
    target.ivGoodDetaiShare =
        Utils.findRequiredViewAsType(source, R.id.iv_good_detai_share, "field 'ivGoodDetaiShare'", ImageView.class);
    target.llGoodDetail =
        Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", RelativeLayout.class);
    target.tvGoodDetailShop =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_shop, "field 'tvGoodDetailShop'", TextView.class);
    target.ivGoodDetaiCollectUnselect = Utils
        .findRequiredViewAsType(source, R.id.iv_good_detai_collect_unselect, "field 'ivGoodDetaiCollectUnselect'", ImageView.class);
    target.ivGoodDetaiCollectSelect = Utils
        .findRequiredViewAsType(source, R.id.iv_good_detai_collect_select, "field 'ivGoodDetaiCollectSelect'", ImageView.class);
    target.llGoodDetailCollect =
        Utils.findRequiredViewAsType(source, R.id.ll_good_detail_collect, "field 'llGoodDetailCollect'", LinearLayout.class);
    target.tvGoodDetailShopCart =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_shop_cart, "field 'tvGoodDetailShopCart'", TextView.class);
    target.tvGoodDetailBuy =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_buy, "field 'tvGoodDetailBuy'", TextView.class);
    target.llGoodDetailBottom =
        Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    // Clickable views are fetched untyped first so the same View can be cast into the field,
    // stored for unbind(), and given a listener; the description string covers both the field and
    // the method for error messages.
    View view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack' and method 'onViewClicked'");
    target.ivGoodDetaiBack = Utils.castView(view, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack'", ImageView.class);
    view2131493322 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding, so a double tap
    // does not reach onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views forward to this one method with the clicked view, so
        // onViewClicked must tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvGoodDetailTitleGood =
        Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title_good, "field 'tvGoodDetailTitleGood'", TextView.class);
    // Same pattern as the back view: required lookup, cast to Button, store, then attach a
    // debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.zjxdbtn, "field 'zjxdbtn' and method 'onViewClicked'");
    target.zjxdbtn = Utils.castView(view, R.id.zjxdbtn, "field 'zjxdbtn'", Button.class);
    view2131493327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These uppercase fields are plain TextView bindings with no listener; the names stand as
    // declared in the fragment.
    target.GIFT_NAME =
        Utils.findRequiredViewAsType(source, R.id.GIFT_NAME, "field 'GIFT_NAME'", TextView.class);
    target.MEIBI_AMOUNT =
        Utils.findRequiredViewAsType(source, R.id.MEIBI_AMOUNT, "field 'MEIBI_AMOUNT'", TextView.class);
    target.SALES = Utils.findRequiredViewAsType(source, R.id.SALES, "field 'SALES'", TextView.class);
    // Third and last clickable view, cast to TextView; its listener is removed in unbind() like
    // the other two.
    view = Utils.findRequiredView(source, R.id.sjphone, "field 'sjphone' and method 'onViewClicked'");
    target.sjphone = Utils.castView(view, R.id.sjphone, "field 'sjphone'", TextView.class);
    view2131493184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.CURRENT_STOCK =
        Utils.findRequiredViewAsType(source, R.id.CURRENT_STOCK, "field 'CURRENT_STOCK'", TextView.class);
    target.commentnum =
        Utils.findRequiredViewAsType(source, R.id.commentnum, "field 'commentnum'", TextView.class);
    target.commenticon =
        Utils.findRequiredViewAsType(source, R.id.commenticon, "field 'commenticon'", ShapeImageView.class);
    target.commentusername =
        Utils.findRequiredViewAsType(source, R.id.commentusername, "field 'commentusername'", TextView.class);
    target.commentcreattime =
        Utils.findRequiredViewAsType(source, R.id.commentcreattime, "field 'commentcreattime'", TextView.class);
    target.commentcommentcontent =
        Utils.findRequiredViewAsType(source, R.id.commentcommentcontent, "field 'commentcommentcontent'", TextView.class);
    // The field name differs from the layout id, so a rename must update both this line and the
    // id.
    target.mRollViewPager =
        Utils.findRequiredViewAsType(source, R.id.spxqpager, "field 'mRollViewPager'", RollPagerView.class);
  }

  /**
   * Subclasses overriding this must call super so every field and listener below is still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the fragment's references to the old view hierarchy, so views
    // from a destroyed layout are not held after unbind.
    target.ivGoodDetaiImg = null;
    target.tvGoodDetailDiscount = null;
    target.llOffset = null;
    target.llGoodDetailService = null;
    target.rlGoodDetailJin = null;
    target.tvGoodDetailCate = null;
    target.tvTalentDetailOpen = null;
    target.nlv = null;
    target.tvGoodDetailTuodong = null;
    target.scrollview = null;
    target.nlvGoodDetialImgs = null;
    target.tvGoodDetailDaodi = null;
    target.svContainer = null;
    target.ivGoodDetaiShop = null;
    target.ivGoodDetaiShare = null;
    target.llGoodDetail = null;
    target.tvGoodDetailShop = null;
    target.ivGoodDetaiCollectUnselect = null;
    target.ivGoodDetaiCollectSelect = null;
    target.llGoodDetailCollect = null;
    target.tvGoodDetailShopCart = null;
    target.tvGoodDetailBuy = null;
    target.llGoodDetailBottom = null;
    target.ivGoodDetaiBack = null;
    target.tvGoodDetailTitleGood = null;
    target.zjxdbtn = null;
    target.GIFT_NAME = null;
    target.MEIBI_AMOUNT = null;
    target.SALES = null;
    target.sjphone = null;
    target.CURRENT_STOCK = null;
    target.commentnum = null;
    target.commenticon = null;
    target.commentusername = null;
    target.commentcreattime = null;
    target.commentcommentcontent = null;
    target.mRollViewPager = null;

    // The anonymous listeners capture target, so they are detached from the views as well;
    // otherwise the views would keep a path back to the fragment.
    view2131493322.setOnClickListener(null);
    view2131493322 = null;
    view2131493327.setOnClickListener(null);
    view2131493327 = null;
    view2131493184.setOnClickListener(null);
    view2131493184 = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}

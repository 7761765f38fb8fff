/*
 * Connects a WdSyFragment to its inflated layout. The constructor looks up fourteen views by id
 * into the fragment's fields and attaches debounced click listeners to eight views. Every one of
 * those listeners forwards to the fragment's onViewClicked. The eight clicked views are also kept
 * in this object so that unbind can detach their listeners later. unbind nulls the fragment's view
 * fields, removes the listeners and clears target, so it can succeed only once per binding.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class WdSyFragment_ViewBinding<T extends WdSyFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set until unbind, which uses its null state to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clicked view so unbind can remove its listener. Three of
   * them (eyes, wytxBtn, jjky) are also stored, typed, in the fragment; the other five exist only
   * here.
   */
  private View eyesView;

  private View wytxBtnView;

  private View jjkyView;

  private View ljsyrelayoutView;

  private View txzlayoutView;

  private View ytxlayoutView;

  private View ktxrrView;

  private View ktxrrnumView;

  @UiThread
  public WdSyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs both a lookup and a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    target.nwdAmount = Utils.findRequiredViewAsType(source, R.id.nwdAmount, "field 'nwdAmount'", TextView.class);
    // Looked up untyped first so the same View can be cast into the fragment field and also given
    // a listener. The message names both uses for the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.eyes, "field 'eyes' and method 'onViewClicked'");
    // castView fails if the view at this id is not an ImageButton, so the layout and the field
    // type must agree.
    target.eyes = Utils.castView(view, R.id.eyes, "field 'eyes'", ImageButton.class);
    eyesView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view to the same onViewClicked, which must tell the
        // views apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", TextView.class);
    target.jjAmount = Utils.findRequiredViewAsType(source, R.id.jjAmount, "field 'jjAmount'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.allAmount, "field 'allAmount'", TextView.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'ivItem3'", TextView.class);
    target.tbdAmount = Utils.findRequiredViewAsType(source, R.id.tbdAmount, "field 'tbdAmount'", TextView.class);
    target.ivItem4 = Utils.findRequiredViewAsType(source, R.id.iv_item4, "field 'ivItem4'", TextView.class);
    target.wdAmount = Utils.findRequiredViewAsType(source, R.id.wdAmount, "field 'wdAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wytx_btn, "field 'wytxBtn' and method 'onViewClicked'");
    target.wytxBtn = Utils.castView(view, R.id.wytx_btn, "field 'wytxBtn'", Button.class);
    wytxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jjky, "field 'jjky' and method 'onViewClicked'");
    target.jjky = Utils.castView(view, R.id.jjky, "field 'jjky'", RelativeLayout.class);
    jjkyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", TextView.class);
    // Click-only binding: the fragment has no field for this view, so ljsyrelayoutView is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.ljsyrelayout, "method 'onViewClicked'");
    ljsyrelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txzlayout, "method 'onViewClicked'");
    txzlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ytxlayout, "method 'onViewClicked'");
    ytxlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ktxrr, "method 'onViewClicked'");
    ktxrrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ktxrrnum, "method 'onViewClicked'");
    ktxrrnumView = view;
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.bill = null;
    target.nwdAmount = null;
    target.eyes = null;
    target.ivItem = null;
    target.jjAmount = null;
    target.allAmount = null;
    target.ivItem3 = null;
    target.tbdAmount = null;
    target.ivItem4 = null;
    target.wdAmount = null;
    target.wytxBtn = null;
    target.jjky = null;
    target.ivItem2 = null;

    // Each anonymous listener captures the fragment, so listeners are removed from the views
    // before the references are dropped; otherwise the view hierarchy would keep the fragment
    // reachable.
    eyesView.setOnClickListener(null);
    eyesView = null;
    wytxBtnView.setOnClickListener(null);
    wytxBtnView = null;
    jjkyView.setOnClickListener(null);
    jjkyView = null;
    ljsyrelayoutView.setOnClickListener(null);
    ljsyrelayoutView = null;
    txzlayoutView.setOnClickListener(null);
    txzlayoutView = null;
    ytxlayoutView.setOnClickListener(null);
    ytxlayoutView = null;
    ktxrrView.setOnClickListener(null);
    ktxrrView = null;
    ktxrrnumView.setOnClickListener(null);
    ktxrrnumView = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}

/*
 * Binds UserDetailFragment's profile screen: a title bar, a sortable nine-photo layout, the text
 * views tvxb, tvzh, tvname, tvdq, tvxxadress and yb, and a set of click targets. Seven views send
 * their clicks to one onViewClicked(View): seladressrelayout, icon, xgmmrelayout, zhrelayout,
 * nameelayout, sexelayout and ybrelayout. That method tells them apart by the view passed in.
 * unbind nulls the eleven fields and removes the seven listeners, and throws if called twice.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class UserDetailFragment_ViewBinding<T extends UserDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields keeps one clicked view so unbind can remove its listener; this one
   * holds icon.
   */
  private View view2131493507;

  /**
   * Holds xgmmrelayout.
   */
  private View view2131493508;

  /**
   * Holds seladressrelayout.
   */
  private View view2131493509;

  /**
   * Holds zhrelayout, which has no fragment field.
   */
  private View view2131493510;

  /**
   * Holds nameelayout, which has no fragment field.
   */
  private View view2131493511;

  /**
   * Holds sexelayout, which has no fragment field.
   */
  private View view2131493512;

  /**
   * Holds ybrelayout, which has no fragment field.
   */
  private View view2131493513;

  @UiThread
  public UserDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    // Bound only as a field; no listener is set on it here.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // The same view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.seladressrelayout, "field 'seladressrelayout' and method 'onViewClicked'");
    target.seladressrelayout = Utils.castView(view, R.id.seladressrelayout, "field 'seladressrelayout'", RelativeLayout.class);
    view2131493509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icon is handled the same way: one lookup, a cast to ImageView, then a listener.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    view2131493507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are display-only and get no listener.
    target.tvxb = Utils.findRequiredViewAsType(source, R.id.tvxb, "field 'tvxb'", TextView.class);
    target.tvzh = Utils.findRequiredViewAsType(source, R.id.tvzh, "field 'tvzh'", TextView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvdq = Utils.findRequiredViewAsType(source, R.id.tvdq, "field 'tvdq'", TextView.class);
    target.tvxxadress = Utils.findRequiredViewAsType(source, R.id.tvxxadress, "field 'tvxxadress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xgmmrelayout, "field 'xgmmrelayout' and method 'onViewClicked'");
    target.xgmmrelayout = Utils.castView(view, R.id.xgmmrelayout, "field 'xgmmrelayout'", RelativeLayout.class);
    view2131493508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yb is display-only as well; ybrelayout below is the view that takes the click.
    target.yb = Utils.findRequiredViewAsType(source, R.id.yb, "field 'yb'", TextView.class);
    // zhrelayout, nameelayout, sexelayout and ybrelayout are click targets only and have no
    // fragment fields.
    view = Utils.findRequiredView(source, R.id.zhrelayout, "method 'onViewClicked'");
    view2131493510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameelayout, "method 'onViewClicked'");
    view2131493511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexelayout, "method 'onViewClicked'");
    view2131493512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ybrelayout, "method 'onViewClicked'");
    view2131493513 = view;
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
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mPhotosSnpl = null;
    target.seladressrelayout = null;
    target.icon = null;
    target.tvxb = null;
    target.tvzh = null;
    target.tvname = null;
    target.tvdq = null;
    target.tvxxadress = null;
    target.xgmmrelayout = null;
    target.yb = null;

    // Each listener captured target, so clearing all seven stops the views from keeping the
    // fragment reachable.
    view2131493507.setOnClickListener(null);
    view2131493507 = null;
    view2131493508.setOnClickListener(null);
    view2131493508 = null;
    view2131493509.setOnClickListener(null);
    view2131493509 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493511.setOnClickListener(null);
    view2131493511 = null;
    view2131493512.setOnClickListener(null);
    view2131493512 = null;
    view2131493513.setOnClickListener(null);
    view2131493513 = null;

    // Cleared last, which lets the guard above catch a repeat call.
    this.target = null;
  }
}

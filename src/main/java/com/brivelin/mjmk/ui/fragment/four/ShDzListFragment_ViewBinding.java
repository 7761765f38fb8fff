/*
 * Fills the fragment's view fields by looking up their ids in the inflated layout, throwing if a
 * view is missing or has the wrong type. It also routes clicks on the add button to onViewClicked
 * through a debouncing listener. unbind clears those fields and the click listener, and a second
 * call throws.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;

public class ShDzListFragment_ViewBinding<T extends ShDzListFragment> implements Unbinder {
  protected T target;

  private View tjxdzView;

  @UiThread
  public ShDzListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.shdzlist_recyclerview = Utils.findRequiredViewAsType(source, R.id.shdzlist_recyclerview, "field 'shdzlist_recyclerview'", RecyclerView.class);
    target.shdzrayout = Utils.findRequiredViewAsType(source, R.id.shdzrayout, "field 'shdzrayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so its description names both.
    View view = Utils.findRequiredView(source, R.id.tjxdz, "field 'tjxdz' and method 'onViewClicked'");
    target.tjxdz = Utils.castView(view, R.id.tjxdz, "field 'tjxdz'", Button.class);
    // The view is kept so unbind can detach the click listener after the target's field has been
    // cleared.
    tjxdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", BGATitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.shdzlist_recyclerview = null;
    target.shdzrayout = null;
    target.tjxdz = null;
    target.titlebar = null;

    tjxdzView.setOnClickListener(null);
    tjxdzView = null;

    this.target = null;
  }
}

/*
 * Looks up FirstTab22Fragment's title bar, two recycler views and roll pager by id and assigns
 * them to its fields; unbind sets them back to null. No click handlers are wired here, so nothing
 * else needs releasing.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.jude.rollviewpager.RollPagerView;

public class FirstTab22Fragment_ViewBinding<T extends FirstTab22Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public FirstTab22Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and names the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", BGATitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.mrtjrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrtjrecyclerview, "field 'mrtjrecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.recyclerview = null;
    target.rollpagerview = null;
    target.mrtjrecyclerview = null;

    // Cleared last, so the guard above catches any repeat call.
    this.target = null;
  }
}

/*
 * Connects DdInfoFragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * inflated layout. The constructor assigns both fields, and unbind nulls them and drops the
 * target.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelin.mjmk.R;

public class DdInfoFragment_ViewBinding<T extends com.brivelin.mjmk.ui.fragment.four.DdInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DdInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ddinforecyclerview = Utils.findRequiredViewAsType(source, R.id.ddinforecyclerview, "field 'ddinforecyclerview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddinforecyclerview = null;
    target.swipeLayout = null;

    this.target = null;
  }
}

/*
 * Abstract vlayout sub-adapter for a fixed number of items placed by the given LayoutHelper, each
 * inflated from pager_item; subclasses supply the binding of each item.
 */
package com.brivelin.mjmk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.brivelin.mjmk.R;

/**
 * 轮播图所在的 vlayout 子适配器；PagerAdapter 也用它创建每一页（一张图片 R.id.image）。
 */
public abstract class SubRollPagerAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed item count set once in the constructor; nothing here changes it.
     */
    private int mCount;

    public SubRollPagerAdapter(Context context, LayoutHelper layoutHelper, int count) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.pager_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}

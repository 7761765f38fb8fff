/*
 * Feeds a vlayout recyclable pager with one page per advertising entry, binding each
 * MainViewHolder to an image that GlideImgManager loads from the entry's path. Holders come
 * through the SubRollPagerAdapter and the shared RecycledViewPool handed to the superclass, and
 * the list given at construction is kept by reference and read on every count and bind.
 */
package com.brivelin.mjmk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.model.ShopMeiBaoHomePage;
import com.brivelin.mjmk.ui.utils.GlideImgManager;

import java.util.List;

public class PagerAdapter extends RecyclablePagerAdapter<MainViewHolder> {

    private List<ShopMeiBaoHomePage.DataBeanXXXXX.AdvertisingBean.DataBean> advertisingBean;

    private Context _context;

    public PagerAdapter(Context context, SubRollPagerAdapter adapter, RecyclerView.RecycledViewPool pool, List<ShopMeiBaoHomePage.DataBeanXXXXX.AdvertisingBean.DataBean> advertisingBean) {
        super(adapter, pool);
        this._context=context;
        this.advertisingBean=advertisingBean;
    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives a pager with no pages.
        return advertisingBean.size();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Each page's view is set to fill the pager in both directions before its image is loaded.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.MATCH_PARENT));
        GlideImgManager.loadImage(_context, advertisingBean.get(position).getPath(), ((ImageView) holder.itemView.findViewById(R.id.image)));
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so any recycled holder can serve any page.
        return 0;
    }
}

/*
 * Feeds a ViewPager of order pages, with one DdInfoFragment per title keyed by its index and the
 * titles used as tab labels.
 */
package com.brivelin.mjmk.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivelin.mjmk.ui.fragment.four.DdInfoFragment;

/**
 * 订单各状态页：每个标题一页 DdInfoFragment.newInstance(位置)。
 */
public class MyPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Its length sets the page count, and mynotifyDataSetChanged replaces it whole.
     */
    private String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return DdInfoFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    // 返回 POSITION_NONE，刷新时重建各页，重新加载订单
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Swaps in new titles, then notifies; because getItemPosition returns POSITION_NONE, every
     * page is rebuilt, e.g. three titles give fresh pages 0 to 2.
     */
    public void mynotifyDataSetChanged(String[] titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }
}

/*
 * Hosts the order screen: a title bar, a sliding tab strip and a ViewPager whose seven pages come
 * from MyPagerAdapter. Views are bound and the EventBus subscription is made in onCreateView.
 * onViewCreated then wires the back button, builds the adapter and links the tab strip to the
 * pager. A DdXxGxEvent, which DdInfoFragment posts after a successful order status update, makes
 * the pager refresh, and the subscription ends in onDestroyView.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.adapter.MyPagerAdapter;
import com.brivelin.mjmk.ui.event.DdXxGxEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DdListFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.ddsdtlyout)
    SlidingTabLayout ddsdtlyout;
    @BindView(R.id.ddviewpager)
    ViewPager ddviewpager;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    /**
     * The array length also sets how many offscreen pages the pager keeps.
     */
    private final String[] mTitles = {
            "全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"
    };
    private MyPagerAdapter mAdapter;

    public static DdListFragment newInstance() {
        Bundle args = new Bundle();
        DdListFragment fragment = new DdListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ddlistfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("我的订单");
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Hides the soft keyboard before going back so it does not stay open over the
                // previous screen.
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mTitles);

        ddviewpager.setAdapter(mAdapter);

        ddsdtlyout.setViewPager(ddviewpager);
        ddviewpager.setCurrentItem(0);
        // A limit equal to the tab count keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        ddviewpager.setOffscreenPageLimit(mTitles.length); // 缓存
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. If the adapter does not exist yet, the
     * pager is set up exactly as in onViewCreated. Otherwise the adapter refreshes with the same
     * titles and the tab strip is re-linked to the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DdXxGxEvent event) {
        if (mAdapter == null) {
            mAdapter = new MyPagerAdapter(getChildFragmentManager(), mTitles);

            ddviewpager.setAdapter(mAdapter);

            ddsdtlyout.setViewPager(ddviewpager);
            ddviewpager.setCurrentItem(0);
            ddviewpager.setOffscreenPageLimit(mTitles.length); // 缓存
        } else {
            mAdapter.mynotifyDataSetChanged(mTitles);
            ddsdtlyout.setViewPager(ddviewpager);
        }

    }
}

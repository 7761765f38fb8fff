/*
 * Builds a home tab screen with a title bar, an auto-playing image banner, a four-column grid of
 * eight category tiles, and a vertical list of recommendation rows that each hold a horizontal
 * nested list. onCreateView inflates and binds the views. onViewCreated fills the in-memory label
 * lists, sets up the banner, then wires the title bar and both adapters, which read those lists.
 * Tapping any category tile posts a StartBrotherEvent on EventBus. user_register sends a POST
 * tagged with request code 1, and the shared listener shows a toast with the result.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseMainFragment;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：首页的第一Tab
 */
public class FirstTab22Fragment extends BaseMainFragment {


    /**
     * ButterKnife fills these four view fields in onCreateView, so they are usable only between
     * binding there and unbinding in onDestroyView.
     */
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rollpagerview)
    RollPagerView rollpagerview;
    @BindView(R.id.mrtjrecyclerview)
    RecyclerView mrtjrecyclerview;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so the fragment stops referring
     * to views of a destroyed layout.
     */
    Unbinder unbinder;

    BaseQuickAdapter baseQuickAdapter;
    BaseQuickAdapter baseQuickAdapter2;
    /**
     * Attaches an empty Bundle; the shown code never reads any argument back.
     */
    public static FirstTab22Fragment newInstance() {

        Bundle args = new Bundle();

        FirstTab22Fragment fragment = new FirstTab22Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.firsttabfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: the grid's convert picks each icon by adapter position, not by label, so
     * index 4 "手机数码" gets the shuma drawable.
     */
    List<String> datalist;
    //推荐的数据
    List<String> datalist2;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With 4 columns, the eight labels in datalist lay out as two rows of four.
        GridLayoutManager girdLayoutManager = new GridLayoutManager(_mActivity, 4);
        recyclerview.setLayoutManager(girdLayoutManager);

        mrtjrecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));

        datalist = new ArrayList<>();
        datalist.add("食品");
        datalist.add("箱包");
        datalist.add("百货");
        datalist.add("女装");
        datalist.add("手机数码");
        datalist.add("家居");
        datalist.add("鞋帽");
        datalist.add("全部");

        // Three labels, so the recommendation list shows three outer rows.
        datalist2 = new ArrayList<>();
        datalist2.add("食品");
        datalist2.add("箱包");
        datalist2.add("百货");


        // The banner waits 1000 ms between pages and animates each change over 500 ms.
        rollpagerview.setPlayDelay(1000);
        rollpagerview.setAnimationDurtion(500);
        rollpagerview.setAdapter(new TestNormalAdapter());
        // Both adapter setups read datalist and datalist2, so the lists must be built above before
        // these calls.
        initEvent();
        initAdapter();
        initAdapter2();

    }

    /**
     * 加载首页分类适配器
     */
    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.grid_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, String data) {
                // A position outside 0 to 7 matches no branch and leaves the ImageView's current
                // image unchanged.
                if (holder.getAdapterPosition() == 0) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.food);
                } else if (holder.getAdapterPosition() == 1) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.box);
                } else if (holder.getAdapterPosition() == 2) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.shoop);
                } else if (holder.getAdapterPosition() == 3) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.nvzhuang);
                } else if (holder.getAdapterPosition() == 4) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.shuma);
                } else if (holder.getAdapterPosition() == 5) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.jiaju);
                } else if (holder.getAdapterPosition() == 6) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.xiemao);
                } else if (holder.getAdapterPosition() == 7) {
                    ((ImageView) holder.getView(R.id.iv_item)).setImageResource(R.drawable.all);
                }

                holder.setText(R.id.tv_item, data);
                // Every tile gets the same listener, so each category opens the same screen with
                // the same "001" argument.
                holder.getView(R.id.item_relayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation goes through the default EventBus; the event wraps a newly
                        // built ShopListFragment instead of starting it from here.
                        EventBus.getDefault().post(new StartBrotherEvent(ShopListFragment.newInstance("001")));
                    }
                });
            }
        };
        recyclerview.setAdapter(baseQuickAdapter);

    }

    /**
     * 加载推荐适配器
     */
    private void initAdapter2() {
        baseQuickAdapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.mrtj_item, datalist2) {
            @Override
            protected void convert(BaseViewHolder holder, String data) {
                // Each bind creates a new horizontal layout manager and adapter for the row's
                // nested RecyclerView, so a recycled row has its inner list rebuilt from scratch.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.<RecyclerView>getView(R.id.tjsprecycleview).setLayoutManager(linearLayoutManager);
                // This local list hides the field of the same name, so each row's inner list
                // always shows these four entries. The empty convert below leaves each
                // tjshpxq_item cell as the layout inflates it.
                List<String> datalist2 = new ArrayList<>();
                datalist2.add("食品");
                datalist2.add("箱包");
                datalist2.add("百货");
                datalist2.add("食品");
                BaseQuickAdapter baseQuickAdapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.tjshpxq_item, datalist2) {
                    @Override
                    protected void convert(BaseViewHolder holder, String data) {

                    }
                };
                holder.<RecyclerView>getView(R.id.tjsprecycleview).setAdapter(baseQuickAdapter2);
            }
        };
        mrtjrecyclerview.setAdapter(baseQuickAdapter2);
    }


    /**
     * 初始化
     */
    private void initEvent() {
        mTitleBar.setTitleText("美客美聚");
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // imm comes from the base fragment. The keyboard is hidden against the title bar's
                // window token before the back press is passed to the activity.
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0); //强制隐藏键盘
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

    /**
     * Only defers to the base class; this fragment does no lazy loading of its own.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super clears the ButterKnife view references for the destroyed layout.
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * getCount returns the array length, so adding or removing a drawable changes the page count
     * with no other edits.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {
        private int[] imgs = {
                R.drawable.sygd,
                R.drawable.sygd,
                R.drawable.hmjbj,
                R.drawable.sygd,
        };

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // The pager asks only for positions 0 to getCount()-1, and each one indexes imgs
            // directly.
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }
    }

    public void user_register() {
        // Sends a POST to the registration endpoint. The form carries a service name and a
        // cipherText parameter holding a JSON string.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_register");
        request.add("cipherText", "{\"phone\":\"10000000000\",\"password\":\"PASSWORD_HASH_PLACEHOLDER\",\"securityCode\":\"0001\",\"type\":\"1\"}");

        // Request code 1 lets jsonHttpListener tell this response apart from others; the remaining
        // flags go to the base class's request helper.
        request(1, request, jsonHttpListener, false, true);
    }

    /**
     * 回调监听。
     * 参数：what就是请求的标志；response为响应。
     */
    private HttpListener<JSONObject> jsonHttpListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Only request code 1 shows the response body as a toast; success for any other code
            // is ignored.
            if (what == 1)//说明是第一个请求　发起请求的标记
            {
                ToastUtils.show(response.get().toString());

            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {
            // Every failure, whatever its request code, shows the same fixed text.
            ToastUtils.show("onFailed");
        }
    };
}

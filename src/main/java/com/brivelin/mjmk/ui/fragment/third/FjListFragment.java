/*
 * Shows a paged list of sellers for one category ID, fetched from the server ten rows at a time.
 * newInstance puts the category into the arguments, onCreateView reads it back, and the first
 * request is sent once the enter animation ends. Pull-to-refresh resets currentPage to 1 and
 * load-more increments it, and both then call seller_getSellerList. The reply arrives in onSucceed
 * under request code 18, and showViewList uses the page number and row count to decide whether to
 * replace, append or end the list. Tapping a row opens ShopManagerListFragment for that seller's
 * ID.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.SellerGetSellerList;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class FjListFragment extends BaseFragment implements HttpListener<JSONObject>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One-based page number sent with every request. Refresh, load-more and showViewList all share
     * it, and showViewList reads it after the reply arrives to choose how to update the adapter.
     */
    private int currentPage = 1;
    private String categoryID;
    /**
     * Handed to the adapter at construction, but nothing in this class assigns it, so the visible
     * rows come only from setNewData and addData.
     */
    List<SellerGetSellerList.DataBeanX.DataBean> datalist;
    BaseQuickAdapter baseQuickAdapter;
    Unbinder unbinder;

    /**
     * The category is set on the field and also saved in the arguments Bundle. Android restores a
     * recreated fragment's arguments but not its fields, so the Bundle copy is the one that lasts.
     */
    public static FjListFragment newInstance(String categoryID) {
        Bundle args = new Bundle();
        FjListFragment fragment = new FjListFragment();
        fragment.categoryID = categoryID;
        args.putString("categoryID", categoryID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fjlistfragment, container, false);
        // Fills the @BindView fields through FjListFragment_ViewBinding. The returned Unbinder is
        // kept so onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, view);
        // Overwrites the field with the arguments copy, so requests use the category even after
        // the fragment has been recreated.
        categoryID = getArguments().getString("categoryID");
        return view;
    }

    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.fjlist_recyclerview)
    RecyclerView fjlistRecyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound views exist only from here on, because onViewCreated runs after onCreateView has
        // bound them.
        fjlistRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initEvent();
        // The adapter is built here, before the first request goes out in onEnterAnimationEnd,
        // because showViewList uses baseQuickAdapter directly.
        initAdapter();
    }

    private void initEvent() {
        mTitleBar.setTitleText("附近商家");
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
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
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page is requested only after the enter transition. currentPage is still 1
        // unless refresh or load-more ran first.
        seller_getSellerList();
    }

    private void initAdapter() {

        // Each row shows the icon, the name, and city, district and address joined with no
        // separator. For example, "A", "B" and "C 12" display as "ABC 12".
        baseQuickAdapter = new BaseQuickAdapter<SellerGetSellerList.DataBeanX.DataBean, BaseViewHolder>(R.layout.fjlist_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, final SellerGetSellerList.DataBeanX.DataBean data) {
                GlideImgManager.loadImage(_mActivity, data.getIcon(), (ImageView) holder.getView(R.id.logo_img));
                holder.setText(R.id.name, data.getName());
                holder.setText(R.id.goodsname, data.getCity() + data.getDistrict() + data.getAddress());


                holder.getView(R.id.fjlist_layout).setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        // Opens the seller detail screen with this row's ID, which
                        // ShopManagerListFragment.newInstance stores as sellerID.
                        start(ShopManagerListFragment.newInstance(data.getId()));

                    }
                });


            }
        };

        fjlistRecyclerview.setAdapter(baseQuickAdapter);
        // Once this is registered, the adapter calls onLoadMoreRequested when the list reaches its
        // end.
        baseQuickAdapter.setOnLoadMoreListener(this);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. The binding throws if it is unbound a second
        // time.
        unbinder.unbind();
    }

    /**
     * Four cases are checked in order. An empty page after the first shows a toast, and
     * loadMoreEnd stops further load-more. An empty first page shows a toast and clears the list.
     * A non-empty first page replaces the data, removes footers and stops the refresh spinner. Any
     * other page is appended, and loadMoreComplete allows the next load-more. For example,
     * currentPage 3 with 0 rows takes the first branch.
     */
    private void showViewList(List<SellerGetSellerList.DataBeanX.DataBean> data) {

        if (data.size() == 0 && currentPage > 1) {//最后一页

            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();

        } else if (data.size() == 0 && currentPage == 1) {//第一页并且没有数据
            ToastUtils.show(R.string.wsj);

            baseQuickAdapter.setNewData(null);

        } else if (currentPage == 1) {
            baseQuickAdapter.setNewData(data);
            baseQuickAdapter.removeAllFooterView();
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            baseQuickAdapter.addData(data);
            baseQuickAdapter.loadMoreComplete();
        }


    }

    public void seller_getSellerList() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getSellerList");
        // The request body is built as a hand-made JSON string. With categoryID "5" and
        // currentPage 2 it becomes
        // {"categoryID":"5","pageRows":"10","currentPage":"2","sort":"","order":"","sellername":""}.
        request.add("cipherText", "{\"categoryID\":\"" + categoryID + "\",\"pageRows\":\"10\",\"currentPage\":\"" + currentPage + "\",\"sort\":\"\",\"order\":\"\",\"sellername\":\"\"}");
        // Code 18 is how onSucceed recognises this reply.
        request(18, request, this, false, false);

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 18) {
                // The spinner is stopped before parsing, so it stops even when parsing throws or
                // the code is not "0000".
                mSwipeRefreshLayout.setRefreshing(false);
                SellerGetSellerList info = JSON.parseObject(response.get().toString(), SellerGetSellerList.class);
                // "0000" means success; any other code shows the server's msg as a toast.
                if (info.getCode().equals("0000")) {
                    showViewList(info.getData().getData());

                } else {
                    ToastUtils.show(info.getMsg());

                }

            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        // A failed request only stops the refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showViewList replace the list rather than append to it.
        currentPage = 1;
        seller_getSellerList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so the reply is handled as a further page
        // and appended.
        currentPage++;
        seller_getSellerList();
    }
}

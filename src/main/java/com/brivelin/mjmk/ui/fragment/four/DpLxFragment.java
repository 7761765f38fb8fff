/*
 * Shows the list of merchant categories (商家类型) fetched from the server and hands the tapped one
 * back to the fragment that opened this one. onViewCreated sets up the refresh listener, list
 * layout and divider, the title-bar back action and the adapter. The first request waits until the
 * enter animation ends. The reply arrives in onSucceed under request tag 40, is parsed, and goes
 * to showViewList, which uses currentPage to choose between replacing the list, appending to it,
 * ending paging or clearing it. Tapping a row stores its name and id in a result bundle and pops
 * back.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.brivelin.mjmk.ui.model.SellerGetCategory;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/** 商家类型
 *
 */
public class DpLxFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        HttpListener<JSONObject> {

    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    /**
     * Holds the ButterKnife binding from onCreateView so that onDestroyView can release the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.txlb_recyclerview)
    RecyclerView txlbRecyclerview;
    /**
     * Created in initAdapter during onViewCreated. showViewList relies on it, which works because
     * the first request is only sent after the enter animation.
     */
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    List<SellerGetCategory.DataBeanX.DataBean> datalist;
    /**
     * One-based page counter. onRefresh resets it to 1, onLoadMoreRequested adds one, and
     * showViewList reads it to decide between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Builds the fragment with an empty arguments bundle, so no parameters are passed in.
     */
    public static DpLxFragment newInstance() {
        Bundle args = new Bundle();
        DpLxFragment fragment = new DpLxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dplxfragment, container, false);
        // Binding must come before the next line, because mTitleBar and the other @BindView fields
        // stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("商家类型");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout.setOnRefreshListener(this);
        txlbRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        txlbRecyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));

        // Both run after the layout manager and divider are in place. The adapter is attached
        // last, so the list is fully configured before any data reaches it.
        initEvent();
        initAdapter();
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Hides any open soft keyboard for the title bar's window before the fragment is
                // popped.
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
    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<SellerGetCategory.DataBeanX.DataBean, BaseViewHolder>(R.layout.dplx_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, final SellerGetCategory.DataBeanX.DataBean data) {
                holder.setText(R.id.dplx, data.getName());
                // The click listener goes on the dplx text view, not the whole row. The final data
                // parameter lets each listener capture its own category.
                holder.getView(R.id.dplx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("splxname", data.getName());
                        bundle.putString("splxid", data.getId());
                        // The result is set before onBackPressed pops this fragment. The caller
                        // reads the chosen category from the "splxname" and "splxid" keys.
                        setFragmentResult(RESULT_OK, bundle);
                        _mActivity.onBackPressed();
                    }
                });
            }
        };
        txlbRecyclerview.setAdapter(baseQuickAdapter);
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load is triggered here and not in onViewCreated, so it waits for the enter
        // transition to finish.
        seller_getCategory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Four cases, for example: page 1 with 5 rows replaces the list, removes footers and stops the
     * refresh spinner. Page 3 with 5 rows appends them and marks load-more complete. Page 2 with 0
     * rows shows the sjjzw toast and ends load-more. Page 1 with 0 rows shows the wsj toast,
     * empties the list and stops the spinner.
     */
    private void showViewList(List<SellerGetCategory.DataBeanX.DataBean> data) {
        if (data.size() == 0 && currentPage > 1) {
            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();
        } else if (data.size() == 0 && currentPage == 1) {
            ToastUtils.show(R.string.wsj);
            baseQuickAdapter.setNewData(null);
            swipeLayout.setRefreshing(false);
        } else if (currentPage == 1) {
            baseQuickAdapter.setNewData(data);
            baseQuickAdapter.removeAllFooterView();
            swipeLayout.setRefreshing(false);
        } else {
            baseQuickAdapter.addData(data);
            baseQuickAdapter.loadMoreComplete();
        }
    }
    /**
     * 请求服务端
     */
    public void seller_getCategory() {
        // Posts to the shared endpoint. The "service" field selects the operation, and cipherText
        // is sent as an empty string for this call.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getCategory");
        request.add("cipherText", "");
        // 40 is the tag that onSucceed receives as `what` to tell this reply apart.
        request(40, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 40) {//seller_getCategory
                SellerGetCategory info = JSON.parseObject(response.get().toString(), SellerGetCategory.class);
                // Only the code "0000" leads to the list being shown. Any other code shows the
                // server's msg as a toast and leaves the list unchanged.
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

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts again from page 1, so showViewList replaces the list instead of
        // appending to it.
        currentPage = 1;
        seller_getCategory();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        seller_getCategory();
    }
}

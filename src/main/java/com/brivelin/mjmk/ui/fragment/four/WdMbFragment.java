/*
 * Shows the seller's paged record list in a pull-to-refresh RecyclerView, loading pages of ten
 * from the seller_getMeibaoRecord service. currentPage is the shared state: onRefresh resets it to
 * 1, onLoadMoreRequested raises it, and onFailed lowers it again when a later page fails. Each
 * request is tagged 41, and onSucceed parses the reply. showViewList then uses the page number and
 * item count to replace, append or end the list. The first load starts only after the enter
 * animation ends.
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
import com.brivelin.mjmk.ui.model.SellerGetMeibaoRecord;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class WdMbFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    Unbinder unbinder;
    @BindView(R.id.txlb_recyclerview)
    RecyclerView txlbRecyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Stays null, so the adapter starts empty; its data arrives only through setNewData and
     * addData in showViewList.
     */
    List<SellerGetMeibaoRecord.DataBeanX.DataBean> datalist;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * A 1-based page number that is changed before each request, so showViewList can tell a first
     * page from a later one.
     */
    private int currentPage = 1;
    public static WdMbFragment newInstance() {
        Bundle args = new Bundle();
        WdMbFragment fragment = new WdMbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wytxfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("我的美宝");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setOnRefreshListener(this);
        /** RecyclerView 设置布局管理器*/
        txlbRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        txlbRecyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));
        // initAdapter runs here, before the first request in onEnterAnimationEnd, because every
        // reply path calls into baseQuickAdapter.
        initEvent();
        initAdapter();
    }

    private void initEvent() {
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

    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<SellerGetMeibaoRecord.DataBeanX.DataBean, BaseViewHolder>(R.layout.wdmb_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, SellerGetMeibaoRecord.DataBeanX.DataBean data) {
                holder.setText(R.id.createTime, data.getCreateTime());
                holder.setText(R.id.totalRMB, data.getTotalRMB());
                holder.setText(R.id.totalMeibao, data.getTotalMeibao());
            }
        };
        txlbRecyclerview.setAdapter(baseQuickAdapter);
        // Registering this fragment lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        baseQuickAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        seller_getMeibaoRecord();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showViewList(List<SellerGetMeibaoRecord.DataBeanX.DataBean> data) {
        // There are four cases: an empty later page ends load-more, an empty first page clears the
        // list, a non-empty first page replaces it, and a non-empty later page is appended. For
        // example, page 3 returning 5 items is appended; if page 4 then returns 0, loading stops.
        if(data.size()==0&& currentPage>1){
            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();
        }else if(data.size()==0&& currentPage==1){
            ToastUtils.show(R.string.wsj);
            baseQuickAdapter.setNewData(null);
            swipeLayout.setRefreshing(false);
        }else if(currentPage==1){
            baseQuickAdapter.setNewData(data);
            baseQuickAdapter.removeAllFooterView();
            swipeLayout.setRefreshing(false);
        }else{
            baseQuickAdapter.addData(data);
            baseQuickAdapter.loadMoreComplete();
        }

    }
    public void seller_getMeibaoRecord() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getMeibaoRecord");
        // The JSON payload is assembled by string concatenation from the cached userID as
        // sellerID, a fixed pageRows of 10 and the current page.
        request.add("cipherText", "  {\"sellerID\":\""+AppACache.get(_mActivity).getAsString("userID")+"\",\"pageRows\":\"10\",\"currentPage\":\""+currentPage+"\"}");
        // 41 is the tag that onSucceed and onFailed use to recognise this reply.
        request(41, request, this, false, false);
    }
    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if(what==41){
                SellerGetMeibaoRecord info = JSON.parseObject(response.get().toString(), SellerGetMeibaoRecord.class);
                if(info.getCode().equals("0000")){
                    ToastUtils.show(info.getMsg());
                    showViewList(info.getData().getData());
                }else{
                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {
            // A reply that cannot be parsed or lacks data is handled like a network failure, so
            // the refresh spinner stops and the page counter is rolled back.
            onFailed(what, response);
        }
    }
    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        if(what==41){
            swipeLayout.setRefreshing(false);
            // Undoing the increment from onLoadMoreRequested makes the next scroll ask for the
            // same page again; for example, a failed page 3 leaves currentPage at 2.
            if(currentPage>1){
                currentPage--;
                baseQuickAdapter.loadMoreFail();
            }
        }
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes showViewList replace the list instead of appending to it.
        currentPage=1;
        seller_getMeibaoRecord();
    }
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        seller_getMeibaoRecord();
    }
}

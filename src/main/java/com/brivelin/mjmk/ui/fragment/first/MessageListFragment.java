/*
 * Shows a paged list of notifications fetched from the server, ten rows per page, with
 * pull-to-refresh and scroll-to-load-more. The views are bound and the adapter is set up when the
 * view is created, and the first request is sent only after the enter animation ends. Each request
 * sends the shared currentPage field, which onRefresh resets to 1 and onLoadMoreRequested
 * increments before calling common_getNotification. onSucceed parses the reply, and showViewList
 * uses that same page number to decide whether to replace, append or end the list. Tapping a row
 * opens its detail screen.
 */
package com.brivelin.mjmk.ui.fragment.first;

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
import com.brivelin.mjmk.ui.model.CommonGetNotification;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class MessageListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.txlb_recyclerview)
    RecyclerView txlbRecyclerview;
    Unbinder unbinder;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    BaseQuickAdapter baseQuickAdapter;
    String status;
    List<CommonGetNotification.DataBean> datalist;
    /**
     * Page sent with the next request; it starts at 1 and is changed only by onRefresh and
     * onLoadMoreRequested, just before they fetch.
     */
    private int currentPage=1;  //当前页数



    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();

        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messagelistfragment, container, false);

        // Binds the annotated view fields to this layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        mTitleBar.setTitleText("消息");
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout.setOnRefreshListener(this);

        txlbRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a RecycleViewDivider of size 1 in the texte6 colour between rows.
        txlbRecyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(getActivity(), R.color.texte6)));
        initEvent();
        initAdapter();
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

    private void initAdapter() {
        // datalist is not assigned in this class, so rows appear only once showViewList hands data
        // to the adapter.
        baseQuickAdapter = new BaseQuickAdapter<CommonGetNotification.DataBean,BaseViewHolder>(R.layout.message_item,datalist) {

            @Override
            protected void convert(BaseViewHolder holder, final CommonGetNotification.DataBean data) {


                holder.setText(R.id.NOTIFICATION_TITLE,data.getNOTIFICATION_TITLE());
                holder.setText(R.id.CREATTIME,data.getCREATTIME());

                // The listener is set again on every bind, so a recycled row always opens
                // MessageDetailFragment for the item it currently shows.
                holder.getView(R.id.messagelayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(MessageDetailFragment.newInstance(data));
                    }
                });


            }
        };

        txlbRecyclerview.setAdapter(baseQuickAdapter);
        // Registers this fragment so that scrolling to the end of the list calls
        // onLoadMoreRequested.
        baseQuickAdapter.setOnLoadMoreListener(this);

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The first fetch happens here, after the enter animation, while currentPage is still 1.
        common_getNotification();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Chooses by result size and currentPage. An empty result above page 1 means there are no more
     * pages, so load-more ends. An empty page 1 clears the list. Data on page 1 replaces the list
     * and stops the spinner. Data on a later page is appended and load-more is marked complete.
     * For example, page 3 returning 10 rows appends them after the 20 already shown.
     */
    private void showViewList(List<CommonGetNotification.DataBean> data) {

        if (data.size() == 0 && currentPage > 1) {

            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();

        } else if (data.size() == 0 && currentPage == 1) {

            ToastUtils.show(R.string.wsj);
            baseQuickAdapter.setNewData(null);
        } else {
            if (currentPage == 1) {

                baseQuickAdapter.setNewData(data);
                baseQuickAdapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);

            } else {

                baseQuickAdapter.addData(data);
                baseQuickAdapter.loadMoreComplete();
            }

        }
    }



    /**
     * Posts the service name plus a cipherText JSON holding pageRows 10 and the page, e.g.
     * {"pageRows":"10","currentPage":"2"} after one load-more. The reply comes back to onSucceed
     * or onFailed with what set to 54.
     */
    public void common_getNotification() {

        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "common_getNotification");
        request.add("cipherText", "{\"pageRows\":\"10\",\"currentPage\":\"" + currentPage + "\"}");
        request(54, request, this, false, false);

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // The spinner is stopped on every reply, whatever its content.
        swipeLayout.setRefreshing(false);
        try {
            if (what == 54) {


                CommonGetNotification info = JSON.parseObject(response.get().toString(), CommonGetNotification.class);

                // Only the code "0000" shows the data. Any other code toasts the server message
                // and leaves the list as it is.
                if (info.getCode().equals("0000")) {

                    ToastUtils.show(info.getMsg());
                    showViewList(info.getData());

                } else {

                    ToastUtils.show(info.getMsg());

                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        // On failure only the refresh spinner is stopped; the list and currentPage are left
        // unchanged.
        swipeLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes showViewList replace the list instead of appending to it.
        currentPage = 1;
        common_getNotification();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the reply is treated as the next page and
        // appended.
        currentPage++;
        common_getNotification();
    }
}

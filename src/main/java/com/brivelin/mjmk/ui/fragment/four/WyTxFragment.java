/*
 * Shows one seller's spending records in a paged, pull-to-refresh list whose mode comes from a
 * status string. When status is "1", each row's button reads "确认" and confirms the order; any
 * other value gives a "可提现" button that requests a withdrawal. The first page is fetched when the
 * enter animation ends. onRefresh resets to page 1, and onLoadMoreRequested advances currentPage
 * before each fetch. Every request posts a service name and a JSON cipherText to one endpoint,
 * tagged 36, 35 or 53 so that onSucceed and onFailed can route the reply.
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
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.model.SellerGetSpendingList;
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

/**
 * The fragment is itself the load-more, refresh and HTTP listener, so it passes this to the
 * adapter, the swipe layout and every request.
 */
public class WyTxFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    Unbinder unbinder;
    @BindView(R.id.txlb_recyclerview)
    RecyclerView txlbRecyclerview;
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Expected to be non-null, since equals is called on it for the title, the row labels and the
     * click actions.
     */
    String status;

    /**
     * status 为 "1" 时显示待确认账单，否则显示可提现
     */
    public static WyTxFragment newInstance(String status) {

        // The status is put into the arguments because the framework restores arguments when it
        // recreates the fragment, while the direct field assignment is lost.
        Bundle args = new Bundle();
        WyTxFragment fragment = new WyTxFragment();
        fragment.status = status;
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads status back from the arguments so the mode is still correct after the fragment has
        // been recreated.
        status = getArguments().getString("status");
        View view = inflater.inflate(R.layout.wytxfragment, container, false);
        // The Unbinder is kept so onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);
        if (status.equals("1")) {
            mTitleBar.setTitleText("待确认账单");
        } else {
            mTitleBar.setTitleText("可提现");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setOnRefreshListener(this);
        txlbRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        txlbRecyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));
        // The adapter setup needs the bound recycler view, so it runs here after ButterKnife.bind
        // in onCreateView.
        initEvent();
        initAdapter();
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {

            @Override
            public void onClickLeftCtv() {
                // Hides the soft keyboard before leaving, so it does not stay open over the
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
        // Rows use layout wytx_item and DataBean items. Their data arrives later through
        // setNewData or addData in showViewList.
        baseQuickAdapter = new BaseQuickAdapter<SellerGetSpendingList.DataBeanX.DataBean, BaseViewHolder>(R.layout.wytx_item, datalist) {

            @Override
            protected void convert(final BaseViewHolder holder, final SellerGetSpendingList.DataBeanX.DataBean data) {
                holder.setText(R.id.gkzhtv, "顾客账号: " + data.getCustomerAccount());
                holder.setText(R.id.xfsjtv, "消费时间: " + data.getSpendingTime());
                holder.setText(R.id.xfjetv, "消费金额: " + data.getSpendingAmount());
                holder.setText(R.id.yjtv, "佣金(元): " + data.getCommision());
                holder.setText(R.id.ptffgkmbtv, "平台发放顾客美宝: " + data.getMeibaoGive());
                holder.setText(R.id.ptfbgkmjtv, "平台发放顾客美劵: " + data.getMeiquanGive());
                if (status.equals("1")) {
                    holder.setText(R.id.txbtn, "确认");
                } else {
                    holder.setText(R.id.txbtn, "可提现");
                }
                // Binding a row sets a new listener, replacing the one from the item the row
                // showed before. A click therefore always acts on the order id currently
                // displayed.
                holder.getView(R.id.txbtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status.equals("1")) {
                            holder.setText(R.id.txbtn, "确认");
                            seller_confirmSpending(data.getOrderID());

                        } else {
                            holder.setText(R.id.txbtn, "可提现");
                            seller_withdrawSpending(data.getOrderID());

                        }
                    }
                });
            }

        };
        txlbRecyclerview.setAdapter(baseQuickAdapter);
        // Scrolling to the end of the list then calls onLoadMoreRequested.
        baseQuickAdapter.setOnLoadMoreListener(this);

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page (currentPage 1) is fetched here rather than in onViewCreated, so loading
        // starts only after the enter animation.
        seller_getSpendingList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound view fields; the binding throws if unbound a second time.
        unbinder.unbind();
    }

    List<SellerGetSpendingList.DataBeanX.DataBean> datalist;
    /**
     * One-based page number. It is raised before a load-more fetch and lowered again by onFailed
     * when that fetch fails.
     */
    private int currentPage = 1;

    /**
     * Chooses by page size and page number. An empty later page ends load-more, and an empty first
     * page clears the list. A non-empty first page replaces the list and stops the spinner, while
     * any other page is appended. Example: page 1 returning 10 rows replaces the list; page 3
     * returning 4 rows appends them and calls loadMoreComplete.
     */
    private void showViewList(List<SellerGetSpendingList.DataBeanX.DataBean> data) {
        if (data.size() == 0 && currentPage > 1) {
            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();
        } else if (data.size() == 0 && currentPage == 1) {
            ToastUtils.show(R.string.wsj);
            // Passing null empties the adapter when the first page has no rows.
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

    public void seller_getSpendingList() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getSpendingList");
        // The JSON carries sellerID from the cached "userID", status, a fixed pageRows of 10 and
        // the current page number, all as strings.
        request.add("cipherText", "  {\"sellerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"status\":\"" + status + "\",\"pageRows\":\"10\",\"currentPage\":\"" + currentPage + "\",\"sort\":\"\",\"order\":\"\"}");
        // Tag 36 routes the reply to the list branch of onSucceed and to the recovery in onFailed.
        request(36, request, this, false, false);
    }

    /**
     * 提现
     */
    public void seller_withdrawSpending(String orderID) {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_withdrawSpending");
        request.add("cipherText", "{\"sellerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"orderID\":\"" + orderID + "\"}");
        request(35, request, this, false, false);
    }

    /**
     * 确认消费
     */
    public void seller_confirmSpending(String orderID) {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_confirmSpending");
        request.add("cipherText", "{\"sellerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"orderID\":\"" + orderID + "\"}");
        request(53, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // Any exception while parsing or reading the reply, such as a null code, is handed to
        // onFailed.
        try {
            if (what == 35) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                // A code of "0000" takes the success branch; any other code only shows the
                // server's message.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    // A successful withdrawal leaves the screen, so the list is not reloaded here.
                    _mActivity.onBackPressed();

                } else {
                    ToastUtils.show(info.getMsg());

                }
            } else if (what == 36) {//消费列表
                SellerGetSpendingList info = JSON.parseObject(response.get().toString(), SellerGetSpendingList.class);
                if (info.getCode().equals("0000")) {
                    // The server's message is shown on success too, before the rows are displayed.
                    ToastUtils.show(info.getMsg());
                    showViewList(info.getData().getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            }

            if (what == 53) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    // A successful confirmation also closes the screen instead of refreshing the
                    // list.
                    _mActivity.onBackPressed();
                } else {
                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {
            onFailed(what, response);
        }
    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        // Only list fetches (tag 36) are recovered here; a failed withdraw or confirm changes
        // nothing in the view.
        if (what == 36) {
            swipeLayout.setRefreshing(false);
            // Example: if loading page 3 fails, currentPage returns to 2 and the adapter shows its
            // failed state, so the next load-more asks for page 3 again. A page 1 failure only
            // stops the spinner.
            if (currentPage > 1) {
                currentPage--;
                baseQuickAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply replaces the whole list through setNewData.
        currentPage = 1;
        seller_getSpendingList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the cipherText carries the new page number.
        currentPage++;
        seller_getSpendingList();
    }
}

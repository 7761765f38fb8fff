/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and lets the user act on
 * each order. user_getOrderList turns the tab index into a server status filter and posts page
 * currentPage, ten rows per page, with request code 23. onSucceed parses the reply, and showList
 * replaces, appends to or ends the list depending on the page number. Row buttons open a
 * confirmation dialog whose OK sends user_updateOrderStatus with code 38, and a successful update
 * posts DdXxGxEvent, which DdListFragment subscribes to. Refresh resets currentPage to 1,
 * load-more raises it, and a failed later page lowers it again.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.adapter.PersonAdapter;
import com.brivelin.mjmk.ui.adapter.PersonAdapter2;
import com.brivelin.mjmk.ui.event.DdXxGxEvent;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.model.UserGetOrderList;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DdInfoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HttpListener<JSONObject> {
    @BindView(R.id.ddinforecyclerview)
    RecyclerView ddinforecyclerview;
    Unbinder unbinder;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Handed to the adapter at construction but never assigned here, so rows only arrive through
     * setNewData and addData.
     */
    List<UserGetOrderList.DataBeanXX.DataBeanX> datalist;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Tab index 0 to 6, which user_getOrderList maps to the server's status code.
     */
    int orderStatus = 0;
    /**
     * One-based page to request next; showList compares it with 1 to tell a fresh load from an
     * appended page.
     */
    int currentPage = 1;
    String orderStatusstr = "";

    /**
     * The tab index goes both into the field and into the arguments Bundle; onCreateView reads the
     * Bundle copy, so the value survives the system recreating the fragment without this factory.
     */
    public static DdInfoFragment newInstance(int orderStatus) {
        Bundle args = new Bundle();
        DdInfoFragment fragment = new DdInfoFragment();
        fragment.orderStatus = orderStatus;
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        orderStatus = getArguments().getInt("orderStatus");
        View view = inflater.inflate(R.layout.ddinfofragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setOnRefreshListener(this);
        // The first data request is not made here but in onEnterAnimationEnd.
        ddinforecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        initAdapter();

    }

    /**
     * The anonymous adapter binds one order per row in convert; registering this fragment for
     * load-more is what drives onLoadMoreRequested.
     */
    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<UserGetOrderList.DataBeanXX.DataBeanX,
                BaseViewHolder>(R.layout.dbinfo_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, final UserGetOrderList.DataBeanXX.DataBeanX data) {
                // Each row nests its own list of the order's gifts, with a new layout manager and
                // PersonAdapter2 built on every bind.
                RecyclerView m_lv = holder.getView(R.id.mlv_order);
                m_lv.setLayoutManager(new LinearLayoutManager(_mActivity));
                PersonAdapter2 giftAdapter = new PersonAdapter2(_mActivity, data.getGift().getData());
                m_lv.setAdapter(giftAdapter);
                holder.setText(R.id.item_shopname_order, "订单编号：" + data.getOrderID());
                for (int id : new int[]{R.id.btn_del_order, R.id.btn_pay_order, R.id.btn_order_quxiao, R.id.btn_qrsh_order, R.id.btn_pj_order}) {
                    holder.getView(id).setVisibility(View.GONE); // 复用的行先收起上一单的按钮
                }
                // Each branch sets the status label and shows only the actions for that state.
                // Because all five buttons were hidden above, statuses 2, 6 and 7 end with no
                // action button, while status 1, for example, shows cancel and pay.
                if (data.getStatus().equals("0")) {
                    holder.setText(R.id.item_status_order, "已取消");
                    holder.getView(R.id.btn_del_order).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_pay_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_order_quxiao).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del_order).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_qrsh_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pj_order).setVisibility(View.GONE);
                } else if (data.getStatus().equals("1")) {
                    holder.setText(R.id.item_status_order, "待付款");
                    holder.getView(R.id.btn_order_quxiao).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_pay_order).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_del_order).setVisibility(View.GONE);
                } else if (data.getStatus().equals("2")) {
                    holder.setText(R.id.item_status_order, "待发货");
                    holder.getView(R.id.btn_order_quxiao).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del_order).setVisibility(View.GONE);
                } else if (data.getStatus().equals("3")) {
                    holder.setText(R.id.item_status_order, "待收货");
                    holder.getView(R.id.btn_del_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pay_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_order_quxiao).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_qrsh_order).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_pj_order).setVisibility(View.GONE);
                } else if (data.getStatus().equals("4")) {
                    holder.setText(R.id.item_status_order, "待评价");
                    holder.getView(R.id.btn_del_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pay_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_order_quxiao).setVisibility(View.GONE);
                    holder.getView(R.id.btn_del_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_qrsh_order).setVisibility(View.GONE);
                    holder.getView(R.id.btn_pj_order).setVisibility(View.VISIBLE);
                } else if (data.getStatus().equals("5")) {
                    holder.setText(R.id.item_status_order, "退款");
                    holder.getView(R.id.btn_pj_order).setVisibility(View.VISIBLE);
                } else if (data.getStatus().equals("6")) {
                    holder.setText(R.id.item_status_order, "已完成");
                } else if (data.getStatus().equals("7")) {
                    holder.setText(R.id.item_status_order, "关闭");
                }
                holder.setText(R.id.item_total_order, "合计：" + data.getTotalMeibao());
                holder.setText(R.id.item_yf_order, "（含运费￥" + data.getPostage() + "）");
                // Detail and pay both open DdDetailFragment with the order id, its gift list and
                // its status, by posting StartBrotherEvent.
                holder.getView(R.id.btn_order_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EventBus.getDefault().post(new StartBrotherEvent(DdDetailFragment.newInstance(data.getOrderID(), data.getGift().getData(), data.getStatus())));
                    }
                });
                // The second showDialog argument becomes the status sent to the server: "a" for
                // delete, "0" for cancel, "4" for confirming receipt.
                holder.getView(R.id.btn_del_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(data.getOrderID(), "a", "是否确认删除！");
                    }
                });
                holder.getView(R.id.btn_order_quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(data.getOrderID(), "0", "是否确认取消！");
                    }
                });
                holder.getView(R.id.btn_qrsh_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(data.getOrderID(), "4", "是否确认收货！");
                    }
                });
                holder.getView(R.id.btn_pj_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The review screen receives the first gift's id. If the gift list is
                        // empty, the exception from get(0) is swallowed and the tap does nothing.
                        try {
                            EventBus.getDefault().post(new StartBrotherEvent(PlFragment.newInstance(data.getGift().getData().get(0).getId(), data.getOrderID())));
                        } catch (Exception e) {

                        }
                    }
                });
                holder.getView(R.id.btn_pay_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EventBus.getDefault().post(new StartBrotherEvent(DdDetailFragment.newInstance(data.getOrderID(), data.getGift().getData(), data.getStatus())));
                    }
                });
            }
        };

        ddinforecyclerview.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnLoadMoreListener(this);
    }

    /**
     * Only the positive button sends the update; the negative button just dismisses. The final
     * parameters let the click listener capture orderid and type.
     */
    private void showDialog(final String orderid, final String type, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                user_updateOrderStatus(orderid, type);
            }
        });
        builder.show();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first page is loaded once the enter animation has finished, using whatever
        // currentPage holds (1 on a new fragment).
        user_getOrderList();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Four outcomes follow from the row count and currentPage. If page 3 returns zero rows,
     * load-more ends and currentPage stays 3. If page 1 returns 10 rows, the list is replaced, its
     * footers are removed and the spinner stops. If page 2 returns 10 rows, they are appended and
     * load-more is re-armed.
     */
    public void showList(List<UserGetOrderList.DataBeanXX.DataBeanX> data) {
        if (data.size() == 0 && currentPage > 1) { // 最后一页
            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();
        } else if (data.size() == 0 && currentPage == 1) { // 第一页数据为空
            ToastUtils.show(R.string.wsj);
            // Clears rows left from an earlier load so an empty tab shows nothing.
            baseQuickAdapter.setNewData(null);
            swipeLayout.setRefreshing(false);
        } else if (currentPage == 1) { // 第一页数据
            baseQuickAdapter.setNewData(data);
            baseQuickAdapter.removeAllFooterView();
            swipeLayout.setRefreshing(false);
        } else { // 第二页及以后
            baseQuickAdapter.addData(data);
            baseQuickAdapter.loadMoreComplete();
        }
    }

    /**
     * 用户获取订单列表
     */
    public void user_getOrderList() {

//        orderStatus  0 全部，1 待付款，2 待发货，3 待收货,  4 待评价,  5 已完成,  6 已取消
//        status	订单状态 0作废，1待付款，2待发货，3待收货、4待评价，5退货 6已完成7关闭
        if (orderStatus == 0) {
            // Tabs 1 to 4 send the same code as the server uses. Tab 5 sends "6", tab 6 sends "0",
            // and tab 0 sends no filter. An index outside 0 to 6 keeps the previous filter.
            orderStatusstr = "";
        } else if (orderStatus == 1) {
            orderStatusstr = "1";
        } else if (orderStatus == 2) {
            orderStatusstr = "2";
        } else if (orderStatus == 3) {
            orderStatusstr = "3";
        } else if (orderStatus == 4) {
            orderStatusstr = "4";
        } else if (orderStatus == 5) {
            orderStatusstr = "6";
        } else if (orderStatus == 6) {
            orderStatusstr = "0";
        }
        // Both requests go to the same endpoint and are told apart by the service parameter. The
        // JSON body is concatenated by hand, with the page size fixed at 10.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_getOrderList");
        request.add("cipherText", "{\"type\":\"" + AppACache.get(_mActivity).getAsString("userlogin")
                + "\",\"userID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"orderStatus\":\"" + orderStatusstr + "\",\"pageRows\":\"10\",\"currentPage\":\"" + currentPage + "\"}");
        // Code 23 lets onSucceed and onFailed recognise the reply as an order-list page.
        request(23, request, this, false, false);
    }

    /**
     * 用户修改订单状态
     */
    public void user_updateOrderStatus(String orderID, String status) {
        // Sends the cached user id, the order id and the new status; the reply is routed back
        // under code 38.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_updateOrderStatus");
        request.add("cipherText", "{\"userID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"orderID\":\"" + orderID
                + "\",\"status\":\"" + status + "\"}");
        request(38, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // Any exception while parsing or reading the reply, such as a missing code, is passed to
        // onFailed with the same request code.
        try {
            if (what == 23) {
                UserGetOrderList info = JSON.parseObject(response.get().toString(), UserGetOrderList.class);
                // "0000" means success; any other code only shows the server's msg and leaves the
                // list unchanged.
                if (info.getCode().equals("0000")) {

                    showList(info.getData().getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 38) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    EventBus.getDefault().post(new DdXxGxEvent("1"));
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
        // Only list requests are handled. The spinner stops, and a failed later page rolls
        // currentPage back: if loading page 4 fails, currentPage returns to 3 and the next
        // load-more asks for 4 again.
        if (what == 23) {
            swipeLayout.setRefreshing(false);
            if (currentPage > 1) {
                currentPage--;
                baseQuickAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showList replace the list rather than append to it.
        currentPage = 1;
        user_getOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before it is requested; onFailed undoes this if the request fails.
        currentPage++;
        user_getOrderList();
    }

    private PersonAdapter.MyClickListener mListener = new PersonAdapter.MyClickListener() {

        @Override
        public void myOnClick(View v) {
            Toast.makeText(_mActivity, "11555", Toast.LENGTH_SHORT).show();
        }
    };
}

/*
 * Builds the "我的" tab: a header with avatar, name and 美宝 count, and a menu list whose rows depend
 * on the cached "userlogin" value. When that value equals "1", the menu gets three labels and
 * customer_getDetails is requested. Otherwise it gets six labels and seller_getDetails is
 * requested. Replies come back through onSucceed under tag 6 or 39 and fill in the header. Menu
 * rows and the avatar post a StartBrotherEvent carrying the next fragment, chosen from the row
 * position and the same "userlogin" test. A YhXxGxEvent re-requests the header details, and the
 * fragment stays registered on EventBus from onCreateView until onDestroyView.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.activity.LoginActivity;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.event.YhXxGxEvent;
import com.brivelin.mjmk.ui.fragment.BaseMainFragment;
import com.brivelin.mjmk.ui.model.CustomerGetDetails;
import com.brivelin.mjmk.ui.model.SellerGetDetails;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.recker.flyshapeimageview.ShapeImageView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourTabFragment extends BaseMainFragment implements HttpListener<JSONObject> {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.wd_recyclerview)
    RecyclerView wdRecyclerview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dpiamge)
    ShapeImageView dpiamge;
    /**
     * Menu labels, filled in onViewCreated before initAdapter, because the adapter is built from
     * this list. The row order here fixes which destination each click position leads to.
     */
    List<String> datalist;
    @BindView(R.id.mb)
    TextView mb;
    BaseQuickAdapter baseQuickAdapter;
    public static FourTabFragment newInstance() {
        Bundle args = new Bundle();
        FourTabFragment fragment = new FourTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fourtabfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("我的");
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // registration. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wdRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        wdRecyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(_mActivity, R.color.texte6)));
        // This comparison is repeated for every click and event, so the menu rows, click targets
        // and header request all follow the same cached value.
        if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
            datalist = new ArrayList<>();
            datalist.add("我的订单");
            datalist.add("个人信息");
            datalist.add("收货地址");
            customer_getDetails();
        } else {
            datalist = new ArrayList<>();
            datalist.add("我的订单");
            datalist.add("我的收益");
            datalist.add("商家信息");
            datalist.add("兑换美宝");
            datalist.add("收货地址");
            datalist.add("我的美宝");
            seller_getDetails();
        }
        // Must run after datalist is assigned in either branch, since the adapter is built from
        // that list.
        initAdapter();
    }

    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.four_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, String data) {
                // The icon depends only on the adapter position, not the label. For example, row 2
                // gets wode2 whether it reads 收货地址 (customer list) or 商家信息 (seller list).
                switch (holder.getAdapterPosition()) {
                    case 0:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode0);
                        break;
                    case 1:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode1);
                        break;
                    case 2:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode2);
                        break;
                    case 3:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode3);
                        break;
                    case 4:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode4);
                        break;
                    case 5:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode5);
                        break;
                    case 6:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode6);
                        break;
                    case 7:
                        ((ImageView) holder.getView(R.id.img1)).setImageResource(R.drawable.wode7);
                        break;
                }
                // The label is set after the icon and comes straight from datalist at this row.
                holder.setText(R.id.wdtv, data);
            }
        };
        wdRecyclerview.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position maps to destination. For the non-"1" value, positions 0 to 5 open
                // DdListFragment, WdSyFragment, ShopDetailFragment, MeiBaoDhFragment,
                // ShDzListFragment(0) and WdMbFragment, matching the six labels. For "1",
                // positions 0 to 2 open DdListFragment, UserDetailFragment and
                // ShDzListFragment(0).
                if (position == 0) {
                    EventBus.getDefault().post(new StartBrotherEvent(DdListFragment.newInstance()));
                } else if (position == 1) {
                    if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                        EventBus.getDefault().post(new StartBrotherEvent(UserDetailFragment.newInstance()));
                    } else {
                        EventBus.getDefault().post(new StartBrotherEvent(WdSyFragment.newInstance()));
                    }
                } else if (position == 2) {
                    if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                        EventBus.getDefault().post(new StartBrotherEvent(ShDzListFragment.newInstance(0)));
                    } else {
                        EventBus.getDefault().post(new StartBrotherEvent(ShopDetailFragment.newInstance()));
                    }
                } else if (position == 3) {
                    if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                        EventBus.getDefault().post(new StartBrotherEvent(ShDzListFragment.newInstance(0)));
                    } else {
                        EventBus.getDefault().post(new StartBrotherEvent(MeiBaoDhFragment.newInstance()));
                    }

                } else if (position == 4) {
                    // Positions 4 and 5 act only when the value is not "1", because only the
                    // six-row list reaches them.
                    if (!AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                        EventBus.getDefault().post(new StartBrotherEvent(ShDzListFragment.newInstance(0)));
                    }
                } else if (position == 5) {
                    if (!AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                        EventBus.getDefault().post(new StartBrotherEvent(WdMbFragment.newInstance()));
                    }
                }
            }
        });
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
     * Tapping the avatar opens the user or shop detail fragment according to the "userlogin"
     * value. Logout sends the user to the login screen.
     */
    @OnClick({R.id.dpiamge, R.id.logout, R.id.name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dpiamge:
                if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                    EventBus.getDefault().post(new StartBrotherEvent(UserDetailFragment.newInstance()));
                } else {
                    EventBus.getDefault().post(new StartBrotherEvent(ShopDetailFragment.newInstance()));
                }
                break;
            case R.id.logout:
                // Overwrites the cached userID with an empty string before LoginActivity starts.
                // Finishing the host activity removes it from the back stack, so Back does not
                // return to this tab.
                AppACache.get(_mActivity).put("userID", "");
                startActivity(new Intent(_mActivity, LoginActivity.class));
                _mActivity.finish();
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public void customer_getDetails() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "customer_getDetails");
        // cipherText is built by hand as a JSON object holding the cached mobilephone value as
        // "phone". Tag 6 routes the reply to the customer branch of onSucceed.
        request.add("cipherText", "{\"phone\":\"" + AppACache.get(_mActivity).getAsString("mobilephone") + "\"}");
        request(6, request, this, false, false);
    }

    /**
     * 获取商家信息
     */
    public void seller_getDetails() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getDetails");
        request.add("cipherText", "{\"phone\":\"" + AppACache.get(_mActivity).getAsString("mobilephone") + "\"}");
        // Same payload as customer_getDetails. Tag 39 selects the seller branch of onSucceed.
        request(39, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 6) {//customer_getDetails
                CustomerGetDetails info = JSON.parseObject(response.get().toString(), CustomerGetDetails.class);
                // On the "0000" code the server msg is still shown as a toast, and the header is
                // then filled. On any other code only the msg toast appears and the header keeps
                // its previous content.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    GlideImgManager.loadImage(_mActivity, info.getData().getICON(), dpiamge);
                    // An empty or null name falls back to the "设置名称" prompt, so the name view is
                    // never left blank by a reply.
                    if (TextUtils.isEmpty(info.getData().getCUSTOMER_NAME())) {
                        name.setText("设置名称");
                    } else {
                        name.setText(info.getData().getCUSTOMER_NAME());
                    }
                    // Prefixes the count with two spaces and a label. For example, a count of 12
                    // shows as "  美宝: 12".
                    mb.setText("  美宝: " + info.getData().getMEIBI_COUNTS());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 39) {//seller_getDetails
                // Mirrors the customer branch, but reads USER_NAME from the SellerGetDetails model
                // instead of CUSTOMER_NAME.
                SellerGetDetails info = JSON.parseObject(response.get().toString(), SellerGetDetails.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    GlideImgManager.loadImage(_mActivity, info.getData().getICON(), dpiamge);
                    if (TextUtils.isEmpty(info.getData().getUSER_NAME())) {
                        name.setText("设置名称");
                    } else {
                        name.setText(info.getData().getUSER_NAME());
                    }
                    mb.setText("  美宝: " + info.getData().getMEIBI_COUNTS());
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

    /**
     * Delivered on the main thread. It re-requests only the header details using the same
     * "userlogin" test as onViewCreated. The menu rows are not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(YhXxGxEvent event) {
        if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
            customer_getDetails();
        } else {
            seller_getDetails();
        }
    }
}

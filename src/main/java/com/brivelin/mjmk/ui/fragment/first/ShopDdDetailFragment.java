/*
 * Shows a checkout screen for a single gift item. The gift passed in at creation is listed in a
 * one-row RecyclerView, the default delivery address is fetched once the enter animation ends, and
 * an order is generated on the server for whichever address is current. Every server call posts to
 * the same endpoint with a "service" name and a JSON "cipherText", and the request's what-code
 * (32, 33, 25, 56) routes the reply inside onSucceed. ADDRESS_ID and ORDER_ID are shared state: an
 * address must be set before the pay button sends a pay-info request. That request then finishes
 * at once when the returned postage is zero, hands a WeChat PayReq to IWXAPI, or runs Alipay on a
 * background thread whose result returns through mHandler.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.fragment.four.ShDzListFragment;
import com.brivelin.mjmk.ui.model.CustomerGetAddressList;
import com.brivelin.mjmk.ui.model.GiftGetDetails;
import com.brivelin.mjmk.ui.model.UserGenerateOrder;
import com.brivelin.mjmk.ui.model.UserGeneratePayInfo;
import com.brivelin.mjmk.ui.model.UserGetDefaultAdress;
import com.brivelin.mjmk.ui.model.UserGetWxUrlInfo;
import com.brivelin.mjmk.ui.model.UserGetWxUrlInfo2;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.PayResult;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements HttpListener so it can pass itself as the callback of every request it issues;
 * replies arrive in onSucceed or onFailed with the what-code given to request().
 */
public class ShopDdDetailFragment extends BaseFragment implements HttpListener<JSONObject> {

    /**
     * Bundle key under which the address list returns the chosen address; onFragmentResult reads
     * the Serializable stored under it.
     */
    static final String DZXZ = "dzxz";
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.address_phonenum)
    TextView address_phonenum;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_detail)
    TextView address_detail;
    @BindView(R.id.tv_totalprice_orderdetail)
    TextView tv_totalprice_orderdetail;
    @BindView(R.id.tv_yf_orderdetail)
    TextView tv_yf_orderdetail;
    @BindView(R.id.tv_fk_orderdetail)
    TextView tv_fk_orderdetail;
    @BindView(R.id.tv_time_orderdetail)
    TextView tv_time_orderdetail;
    @BindView(R.id.mlv_orderdetail)
    RecyclerView mlv_orderdetail;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.zffslayout)
    LinearLayout zffslayout;
    @BindView(R.id.bt_zf_orderdetail)
    Button btZfOrderdetail;
    @BindView(R.id.tv_orderid)
    TextView tv_orderid;
    @BindView(R.id.tv_totalprice_meijuan)
    TextView tv_totalprice_meijuan;
    @BindView(R.id.tv_totalprice_xianjin)
    TextView tv_totalprice_xianjin;
    @BindView(R.id.tv_zffs)
    TextView tv_zffs;
    @BindView(R.id.ddxqlayout)
    LinearLayout ddxqlayout;

    /**
     * Passed to startForResult when opening the address list; onFragmentResult only acts on
     * results that carry this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_DZXZ = 1;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Empty means no address has been chosen; user_generatePayInfo refuses to send while it is
     * empty. It is filled either from the default-address reply or from the address list result.
     */
    private String ADDRESS_ID = "";
    /**
     * Cleared at the start of every user_generateOrder and filled by showView when the order reply
     * arrives, so a pay request sent in between carries an empty orderID.
     */
    private String ORDER_ID = "";
    String GIFT_ID;
    private GiftGetDetails.DataBean gddate;
    private UserGetDefaultAdress mrdzinfo;

    /**
     * 1 selects Alipay and 2 selects WeChat, matching the popup labels; the value is sent as-is in
     * the pay-info request and picks the payment branch in onSucceed. It starts at 1.
     */
    private int payway = 1;
    private IWXAPI api;
    Unbinder unbinder;

    /**
     * Stores the values both on the fields and in the arguments Bundle; onCreate reads them back
     * from the Bundle, so they survive the fragment being recreated by the system, when the fields
     * would start out unset.
     */
    public static ShopDdDetailFragment newInstance(String GIFT_ID, GiftGetDetails.DataBean gddate) {
        Bundle args = new Bundle();
        ShopDdDetailFragment fragment = new ShopDdDetailFragment();
        fragment.GIFT_ID = GIFT_ID;
        fragment.gddate = gddate;
        args.putString("GIFT_ID", GIFT_ID);
        args.putSerializable("gddate", gddate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this line throws.
        GIFT_ID = getArguments().getString("GIFT_ID");
        gddate = (GiftGetDetails.DataBean) getArguments().getSerializable("gddate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopddetailfragment, container, false);
        // Fills every @BindView field and wires the pay button's click; the Unbinder is kept so
        // onDestroyView can release those views.
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("订单详情");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created and registered before any pay reply can arrive, because both WeChat branches in
        // onSucceed call api.sendReq.
        api = WXAPIFactory.createWXAPI(_mActivity, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        mlv_orderdetail.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The list holds exactly the one gift passed in, matching the fixed count of 1 sent in
        // user_generateOrder.
        datalist = new ArrayList<>();
        datalist.add(gddate);
        initEvent();
        initAdapter();

    }

    List<GiftGetDetails.DataBean> datalist;
    BaseQuickAdapter baseQuickAdapter;

    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<GiftGetDetails.DataBean, BaseViewHolder>(R.layout.order_item, datalist) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GiftGetDetails.DataBean data) {
                // If the pictures list is null or empty, get(0) throws; the catch leaves the image
                // unset while price and title still render.
                try {
                    GlideImgManager.loadImage(_mActivity, data.getPictures().getData().get(0), (ImageView) baseViewHolder.getView(R.id.item_image_order));
                } catch (Exception e) {

                }
                baseViewHolder.setText(R.id.item_price_order, "美宝：" + data.getMeibao());
                baseViewHolder.setText(R.id.item_title_order, data.getName());
            }
        };
        mlv_orderdetail.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Deferred until the enter animation ends; the reply (what 32) in turn calls
        // user_generateOrder, so an order is created automatically whenever a default address
        // exists.
        user_getDefaultAddress();
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                // Hides the soft keyboard first, then leaves the screen through the activity's
                // normal back handling.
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

        layout_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back through onFragmentResult under REQUEST_CODE_DZXZ.
                startForResult(ShDzListFragment.newInstance(1), REQUEST_CODE_DZXZ);
            }
        });
        zffslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPopView builds a fresh popup on every click and assigns mCustomPopWindow, so
                // it must run before showAtLocation, which centres the popup over ddxqlayout.
                showPopView();
                mCustomPopWindow.showAtLocation(ddxqlayout, Gravity.CENTER, 0, 0);
            }
        });
    }

    private void showPopView() {
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popzffs_menu, null);
        final RadioGroup radiogroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);
        final RadioButton radio1 = (RadioButton) contentView.findViewById(R.id.radio1);
        final RadioButton radio2 = (RadioButton) contentView.findViewById(R.id.radio2);
        // Pre-checks the radio button matching the current payway so the popup shows the earlier
        // choice; any other payway value leaves both unchecked.
        if (payway == 1) {
            radio1.setChecked(true);
        } else if (payway == 2) {
            radio2.setChecked(true);
        }

        //创建popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity)
                .setView(contentView)
                .size(700, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();

        // Registered after the pre-check above, so that initial setChecked does not fire it.
        // Choosing an option dismisses the popup at once, then updates payway and the tv_zffs
        // label.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                if (radio1.getId() == checkedId) {
                    payway = 1;
                    tv_zffs.setText("支付宝");
                } else if (radio2.getId() == checkedId) {
                    payway = 2;
                    tv_zffs.setText("微信");
                }
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled picks or results for other request codes change nothing.
        if (requestCode == REQUEST_CODE_DZXZ && resultCode == Activity.RESULT_OK && data != null) {
            CustomerGetAddressList.DataBeanX.DataBean cdd = (CustomerGetAddressList.DataBeanX.DataBean) data.getSerializable(DZXZ);
            // A newly picked address replaces ADDRESS_ID and immediately generates a new order for
            // it, so ORDER_ID follows the latest address.
            ADDRESS_ID = cdd.getADDRESS_ID();
            address_name.setText("收货人：" + cdd.getCONSIGNEE());
            address_phonenum.setText(cdd.getPHONE_NUMBER());
            address_detail.setText("收货地址：" + cdd.getPROVINCE() + cdd.getCITY() + cdd.getDISTRICT() + cdd.getADDRESS());
            address_detail.setVisibility(View.VISIBLE);
            user_generateOrder(ADDRESS_ID);
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding throws IllegalStateException if
        // unbound a second time.
        unbinder.unbind();
    }


    /**
     * A null order leaves the screen unchanged and ORDER_ID empty. Both the total and the
     * amount-to-pay fields show TotalMeibao, and postage is prefixed with a yuan sign.
     */
    private void showView(UserGenerateOrder.DataBean orderdata) {
        if (orderdata != null) {
            tv_orderid.setText("订单编号：" + orderdata.getOrderID());
            tv_totalprice_orderdetail.setText(orderdata.getTotalMeibao());
            tv_yf_orderdetail.setText("￥" + orderdata.getTotalPostage());
            tv_fk_orderdetail.setText(orderdata.getTotalMeibao());
            // The time shown is the device clock when the reply arrives, formatted to the minute
            // in 24-hour form, not a value from the server.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String formattedDate = formatter.format(curDate);
            tv_time_orderdetail.setText(formattedDate);
            // Set last; this is the orderID that user_generatePayInfo sends.
            ORDER_ID = orderdata.getOrderID();
        }

    }

    /**
     * The parameter shadows the field of the same name; only the argument is used in the request
     * body.
     */
    public void user_generateOrder(String ADDRESS_ID) {
        ORDER_ID = "";
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_generateOrder");
        // The JSON is built by string concatenation; for example type "a", userID "u", address "5"
        // and gift "g" give
        // {"type":"a","userID":"u","addressID":"5","gift":[{"id":"g","count":"1"}]}.
        request.add("cipherText", "{\"type\":\"" + AppACache.get(_mActivity).getAsString("userlogin") + "\",\"userID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"addressID\":\"" + ADDRESS_ID + "\",\"gift\":[{\"id\":\"" + GIFT_ID + "\",\"count\":\"1\"}]}");
        request(33, request, this, false, false);
    }

    /**
     * Sends only the cached login type and userID; the reply is handled under what 32.
     */
    public void user_getDefaultAddress() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_getDefaultAddress");
        request.add("cipherText", "{\"type\":\"" + AppACache.get(_mActivity).getAsString("userlogin") + "\",\"userID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\"}");
        request(32, request, this, false, false);
    }

    /**
     * Guards on ADDRESS_ID only: with an address set it sends whatever ORDER_ID holds, plus
     * payway, and the reply is handled under what 25.
     */
    public void user_generatePayInfo() {
        if (ADDRESS_ID.isEmpty()) {
            ToastUtils.show("请选择收货地址！");
        } else {
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "user_generatePayInfo");
            request.add("cipherText", "{\"type\":\"" + AppACache.get(_mActivity).getAsString("userlogin") + "\",\"userID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"orderID\":\"" + ORDER_ID + "\",\"payway\":\"" + payway + "\"}");
            request(25, request, this, false, false);
        }
    }

    /**
     * Wraps the amount as {"AMOUNT":"..."}; the reply under what 56 is turned into a WeChat PayReq
     * just like the WeChat branch of what 25.
     */
    public void user_getWxUrlInfo(String AMOUNT) {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_getWxUrlInfo");
        request.add("cipherText", "{\"AMOUNT\":\"" + AMOUNT + "\"}");
        request(56, request, this, false, false);
    }

    /**
     * All parsing and view updates sit in one try, so an exception from any branch ends handling
     * of that reply without a message.
     */
    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 32) {
                mrdzinfo = JSON.parseObject(response.get().toString(), UserGetDefaultAdress.class);
                // "0000" is treated as success for every reply type here; any other code shows the
                // server's msg.
                if (mrdzinfo.getCode().equals("0000")) {
                    address_name.setText("收货人：" + mrdzinfo.getData().getConsignee());
                    address_phonenum.setText(mrdzinfo.getData().getPhone());
                    address_detail.setText("收货地址：" + mrdzinfo.getData().getProvinceName() + mrdzinfo.getData().getCityName()
                            + mrdzinfo.getData().getDistrictName() + mrdzinfo.getData().getAddress());
                    // Set before generating the order so the empty-address guard in
                    // user_generatePayInfo passes.
                    ADDRESS_ID = mrdzinfo.getData().getAddressID();
                    user_generateOrder(mrdzinfo.getData().getAddressID());
                } else {
                    ToastUtils.show(mrdzinfo.getMsg());
                    // Prompts the user to pick a consignee and hides the detail line; INVISIBLE
                    // keeps its space in the layout. ADDRESS_ID keeps its earlier value, which on
                    // first load is empty, so paying is refused until an address is picked.
                    address_name.setText("点击选择收货人信息");
                    address_detail.setVisibility(View.INVISIBLE);
                    // Rebuilds the adapter over the same single-item datalist.
                    initAdapter();
                }

            } else if (what == 33) {
                UserGenerateOrder info = JSON.parseObject(response.get().toString(), UserGenerateOrder.class);
                if (info.getCode().equals("0000")) {
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 25) {
                final UserGeneratePayInfo info = JSON.parseObject(response.get().toString(), UserGeneratePayInfo.class);
                if (info.getCode().equals("0000")) {
                    // Postage is parsed as a float, so "0.00" gives 0.0 and counts as zero: the
                    // order is treated as paid without opening any payment SDK and the screen
                    // closes. A non-numeric value throws and ends in the outer catch.
                    if (Float.parseFloat(info.getData().getTotalPostage()) == 0) {
                        ToastUtils.show("支付成功！");
                        _mActivity.onBackPressed();
                    } else if (payway == 2) {
                        // The same reply body is parsed again as UserGetWxUrlInfo to read the
                        // fields PayReq needs; packageValue is the fixed "Sign=WXPay".
                        UserGetWxUrlInfo info2 = JSON.parseObject(response.get().toString(), UserGetWxUrlInfo.class);
                        if (info2.getCode().equals("0000")) {
                            PayReq req = new PayReq();
                            req.appId = info2.getData().getPayData().getAppid();
                            req.partnerId = info2.getData().getPayData().getPartnerid();
                            req.prepayId = info2.getData().getPayData().getPrepayid();
                            req.nonceStr = info2.getData().getPayData().getNoncestr();
                            req.timeStamp = info2.getData().getPayData().getTimestamp();
                            req.packageValue = "Sign=WXPay";
                            req.sign = info2.getData().getPayData().getSign();
                            api.sendReq(req);
                        }

                    } else {
                        // payV2 blocks until the user finishes in Alipay, so it runs on a new
                        // thread. The result map is posted to mHandler so the toast and navigation
                        // happen on the handler's thread rather than this one.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // The second argument true lets the SDK show its loading view
                                // while it works.
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(info.getData().getPayData(), true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 56) {
                // Same PayReq assembly as the WeChat branch of what 25, read from the
                // UserGetWxUrlInfo2 shape instead.
                UserGetWxUrlInfo2 info = JSON.parseObject(response.get().toString(), UserGetWxUrlInfo2.class);
                if (info.getCode().equals("0000")) {
                    PayReq req = new PayReq();
                    req.appId = info.getData().getPayData().getAppid();
                    req.partnerId = info.getData().getPayData().getPartnerid();
                    req.prepayId = info.getData().getPayData().getPrepayid();
                    req.nonceStr = info.getData().getPayData().getNoncestr();
                    req.timeStamp = info.getData().getPayData().getTimestamp();
                    req.packageValue = "Sign=WXPay";
                    req.sign = info.getData().getPayData().getSign();
                    api.sendReq(req);
                }
            }

        } catch (Exception e) {

        }
    }


    /**
     * Tags messages posted by the Alipay thread; mHandler acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only a success status closes the screen; any other status shows a failure
                    // toast and keeps the screen open so the user can pay again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        _mActivity.onBackPressed();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Empty, so a failed request leaves the screen as it was, with no message.
     */
    @Override
    public void onFailed(int what, Response<JSONObject> response) {
    }


    /**
     * ButterKnife routes the pay button's clicks here; any exception thrown while building the
     * request becomes a generic error toast.
     */
    @OnClick(R.id.bt_zf_orderdetail)
    public void onViewClicked() {
        try {
            user_generatePayInfo();
        } catch (Exception e) {
            ToastUtils.show("出现异常！");
        }
    }
}

/*
 * Displays one order's details and, for an unpaid order, lets the user pick a delivery address and
 * a payment method and then pay. The order ID, the item list and the status arrive as fragment
 * arguments. After the enter animation, a detail request is sent, and its reply fills the address,
 * price and time fields. The pay button sends a second request that includes the chosen pay method
 * and address. Both replies come back through onSucceed, told apart by the tags 24 and 25. A
 * tag-25 reply either ends at once when postage is zero, or starts a WeChat or Alipay payment.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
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
import com.brivelin.mjmk.ui.model.CustomerGetAddressList;
import com.brivelin.mjmk.ui.model.UserGeneratePayInfo;
import com.brivelin.mjmk.ui.model.UserGetOrderDetail;
import com.brivelin.mjmk.ui.model.UserGetOrderList;
import com.brivelin.mjmk.ui.model.UserGetWxUrlInfo;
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

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts as the HTTP listener for both of its own requests, so every reply from the server comes
 * back into onSucceed on this instance.
 */
public class DdDetailFragment extends BaseFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phonenum)
    TextView address_phonenum;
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
    @BindView(R.id.tv_orderid)
    TextView tv_orderid;
    @BindView(R.id.tv_totalprice_meijuan)
    TextView tv_totalprice_meijuan;
    @BindView(R.id.tv_totalprice_xianjin)
    TextView tv_totalprice_xianjin;
    @BindView(R.id.tv_zffs)
    TextView tv_zffs;
    @BindView(R.id.mlv_orderdetail)
    RecyclerView mlv_orderdetail;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.zffslayout)
    LinearLayout zffslayout;
    @BindView(R.id.bt_zf_orderdetail)
    Button btZfOrderdetail;
    @BindView(R.id.ddxqlayout)
    LinearLayout ddxqlayout;
    /**
     * Holds the bindings set up in onCreateView; onDestroyView releases them so the view fields do
     * not outlive the view.
     */
    Unbinder unbinder;
    /**
     * Shows the items in datalist; it is built once in initAdapter, after the layout manager is
     * set.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Tags the address-picker launch so that onFragmentResult only handles results coming back
     * from that picker.
     */
    private static final int REQUEST_CODE_DZXZ = 1;
    /**
     * The value 1 selects Alipay and 2 selects WeChat; it starts at 1, so Alipay is preselected
     * and is the path taken if the user never opens the chooser.
     */
    private int payway = 1;//支付方式
    /**
     * Rebuilt on every tap of the payment row; the radio listener uses it to dismiss the popup
     * once a choice is made.
     */
    private CustomPopWindow mCustomPopWindow;

    /*
     *记住传入参数
     *orderID，status
     *
     * */
    String orderID;//订单id
    /**
     * Supplied by the caller and shown as-is; this fragment never reloads it from the server.
     */
    List<UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean> datalist;//系列商品
    /**
     * Only the exact string "1" shows the pay button; any other value hides it.
     */
    private String status;//1待付款 其他就隐藏
    /**
     * Stays null until an address is chosen in the picker; while null, the pay request leaves out
     * the addressID key entirely.
     */
    private String ADDRESS_ID;//地址id
    /**
     * Bundle key under which the address picker is expected to return the chosen address.
     */
    static final String DZXZ = "dzxz";//地址选择

    /**
     * Stores the values both in fields and in the argument bundle; onCreateView reads them back
     * from the bundle, so they survive the fragment being recreated.
     */
    public static DdDetailFragment newInstance(String orderID, List<UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean> datalist, String status) {
        Bundle args = new Bundle();
        DdDetailFragment fragment = new DdDetailFragment();
        fragment.orderID = orderID;
        fragment.datalist = datalist;
        fragment.status = status;
        args.putString("orderID", orderID);
        // The list passed in must really be Serializable, or this cast throws before the fragment
        // is returned.
        args.putSerializable("datalist", (Serializable) datalist);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading from the arguments rather than trusting the fields restores the values after the
        // system rebuilds the fragment with its default constructor.
        orderID = getArguments().getString("orderID");
        datalist = (List<UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean>) getArguments().getSerializable("datalist");
        status = getArguments().getString("status");
        View view = inflater.inflate(R.layout.ddetailfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("订单详情");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlv_orderdetail.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Created here so it is ready before the pay reply in onSucceed calls sendReq on it.
        api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WX_APP_ID");
        // Throws if status is null, because equals is called on status itself.
        if (status.equals("1")) {
            btZfOrderdetail.setVisibility(View.VISIBLE);
        } else {
            btZfOrderdetail.setVisibility(View.GONE);
        }
        // The listeners are set first and then the adapter, using views that ButterKnife bound in
        // onCreateView.
        initEvent();
        initAdapter();
    }

    private void initAdapter() {
        //系列商品
        baseQuickAdapter = new BaseQuickAdapter<UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean, BaseViewHolder>(R.layout.order_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, UserGetOrderList.DataBeanXX.DataBeanX.GiftBean.DataBean data) {
                GlideImgManager.loadImage(_mActivity, data.getIcon(), (ImageView) holder.getView(R.id.item_image_order));
                holder.setText(R.id.item_price_order, "美宝：" + data.getMeibao());
                holder.setText(R.id.item_title_order, data.getName());
            }
        };
        mlv_orderdetail.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The detail request is sent only after the transition ends, so showView runs against a
        // fully attached view.
        user_getOrderDetail();
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Closes the soft keyboard before leaving so it does not stay open over the
                // previous screen; imm comes from the base class.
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
        layout_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer comes back in onFragmentResult, tagged REQUEST_CODE_DZXZ.
                startForResult(ShDzListFragment.newInstance(1), REQUEST_CODE_DZXZ);
            }
        });
        zffslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showPopView must run first, because it creates the mCustomPopWindow that is
                // shown on the next line.
                showPopView();
                mCustomPopWindow.showAtLocation(ddxqlayout, Gravity.CENTER, 0, 0);
            }
        });


    }

    private void showPopView() {

        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popzffs_menu, null);
        RadioGroup radiogroup = (RadioGroup) contentView.findViewById(R.id.radiogroup);
        final RadioButton radio1 = (RadioButton) contentView.findViewById(R.id.radio1);
        final RadioButton radio2 = (RadioButton) contentView.findViewById(R.id.radio2);
        // Checks the radio button that matches the current payway, so the popup opens showing the
        // present choice.
        if (payway == 1) {
            radio1.setChecked(true);
        } else if (payway == 2) {
            radio2.setChecked(true);
        }
        //处理popWindow 显示内容

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity)
                .setView(contentView)
                .size(700, WindowManager.LayoutParams.WRAP_CONTENT) //显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create();//创建popWindow
        // Any change of selection closes the popup at once; the user picks by tapping and never
        // confirms.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }

                // Maps the checked button back to payway and to the label in the payment row; a
                // checkedId matching neither button changes nothing.
                if (radio1.getId() == checkedId) {

                    payway = 1;
                    tv_zffs.setText("支付宝");
                }
                if (radio2.getId() == checkedId) {

                    payway = 2;
                    tv_zffs.setText("微信");
                }
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a result with RESULT_OK and a non-null bundle from the address picker is used; a
        // cancelled pick leaves ADDRESS_ID as it was.
        if (requestCode == REQUEST_CODE_DZXZ && resultCode == RESULT_OK && data != null) {
            //地址选择
            CustomerGetAddressList.DataBeanX.DataBean cdd = (CustomerGetAddressList.DataBeanX.DataBean) data.getSerializable(DZXZ);
            // This ID is what user_generatePayInfo sends as addressID; a later showView call
            // redraws the address text but does not touch this field.
            ADDRESS_ID = cdd.getADDRESS_ID();
            address_name.setText("收货人：" + cdd.getCONSIGNEE());
            address_phonenum.setText(cdd.getPHONE_NUMBER());
            address_detail.setText("收货地址：" + cdd.getPROVINCE() + cdd.getCITY() + cdd.getDISTRICT() + cdd.getADDRESS());
        }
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
     * Fills the view from the detail reply; both tv_totalprice_orderdetail and tv_fk_orderdetail
     * show getTotalMeibao, and the postage and cash amounts get a currency prefix.
     */
    private void showView(UserGetOrderDetail.DataBean data) {
        tv_orderid.setText("订单编号：" + data.getOrderID());
        address_name.setText("收货人：" + data.getConsignee());
        address_phonenum.setText(data.getPhoneNumber());
        address_detail.setText("收货地址：" + data.getProvinceName() + data.getCityName() + data.getDistrictName() + data.getAddress());
        tv_totalprice_orderdetail.setText(data.getTotalMeibao());
        tv_yf_orderdetail.setText("￥:" + data.getPostage());
        tv_fk_orderdetail.setText(data.getTotalMeibao());
        tv_time_orderdetail.setText(data.getCreateTime());
        tv_totalprice_meijuan.setText(data.getTotalMeiquan());
        tv_totalprice_xianjin.setText("￥:" + data.getTotalRMB());

    }

    /*
     *订单详情
     * */
    public void user_getOrderDetail() {


        // Both requests post to the same URL; the "service" value picks the operation on the
        // server.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_getOrderDetail");


        String type = AppACache.get(_mActivity).getAsString("userlogin");
        String userid = AppACache.get(_mActivity).getAsString("userID");
        // The JSON is built by joining strings. For example, type "a", userID "7" and orderID "9"
        // give {"type":"a","userID":"7","orderID":"9"}.
        String cipherText = "{\"type\":\"" + type + "\",\"userID\":\"" + userid + "\",\"orderID\":\"" + orderID + "\"}";
        request.add("cipherText", cipherText);
        // Tag 24 routes the reply to the detail branch of onSucceed.
        request(24, request, DdDetailFragment.this, false, false);


    }

    /*
     *生成支付信息
     * */
    public void user_generatePayInfo() {


        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_generatePayInfo");


        String type = AppACache.get(_mActivity).getAsString("userlogin");
        String userid = AppACache.get(_mActivity).getAsString("userID");
        // With payway 2 and no address chosen, this builds
        // {"type":"a","userID":"7","orderID":"9","payway":"2"}. Once an address is chosen,
        // ,"addressID":"…" is added before the closing brace.
        String cipherText = "{\"type\":\"" + type + "\",\"userID\":\"" + userid + "\",\"orderID\":\"" + orderID + "\",\"payway\":\"" + payway + "\""
                + (ADDRESS_ID == null ? "" : ",\"addressID\":\"" + ADDRESS_ID + "\"") + "}"; // 选过的地址随支付送出
        request.add("cipherText", cipherText);
        // Tag 25 routes the reply to the payment branch of onSucceed.
        request(25, request, DdDetailFragment.this, false, false);


    }

    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in the runnable below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success closes this screen; on failure the screen stays open, so the
                        // user can try again.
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

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // Any exception in parsing or payment setup lands in this catch and shows nothing to the
        // user.
        try {
            if (what == 24) {
                UserGetOrderDetail info = JSON.parseObject(response.get().toString(), UserGetOrderDetail.class);
                // Only code "0000" is handled as success; for any other code the server's message
                // is shown.
                if (info.getCode().equals("0000")) {
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }

            } else if (what == 25) {
                final UserGeneratePayInfo info = JSON.parseObject(response.get().toString(), UserGeneratePayInfo.class);
                if (info.getCode().equals("0000")) {
                    // When getTotalPostage parses to zero, no payment app is launched; the order
                    // is reported paid and the screen closes. A non-numeric value throws here and
                    // ends up in the catch.
                    if (Float.parseFloat(info.getData().getTotalPostage()) == 0) {
                        ToastUtils.show("支付成功！");
                        _mActivity.onBackPressed();
                    } else {
                        // The choice between the two payment paths is made from the current
                        // payway, not from anything in the reply.
                        if (payway == 2) {
                            //微信支付
                            UserGetWxUrlInfo info1 = JSON.parseObject(response.get().toString(), UserGetWxUrlInfo.class);
                            if (info1.getCode().equals("0000")) {
                                PayReq req = new PayReq();
                                req.appId = info1.getData().getPayData().getAppid();
                                req.nonceStr = info1.getData().getPayData().getNoncestr();
                                // A fixed package value is set here, while every other field is
                                // copied from the server's payData.
                                req.packageValue = "Sign=WXPay";
                                req.partnerId = info1.getData().getPayData().getPartnerid();
                                req.prepayId = info1.getData().getPayData().getPrepayid();
                                req.sign = info1.getData().getPayData().getSign();
                                req.timeStamp = info1.getData().getPayData().getTimestamp();
                                // Passes the request to the WeChat SDK; no reply from it is
                                // handled in this fragment.
                                api.sendReq(req);
                            }

                        } else {//支付宝

                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread; the true argument asks the SDK to show its loading
                            // indicator.
                            final Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    Map<String, String> result = alipay.payV2(info.getData().getPayData(), true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // Sends the result map to mHandler, which shows the outcome on
                                    // the UI thread.
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            // Each tap that reaches this branch starts a new thread.
                            payThread.start();

                        }

                    }
                } else {
                    // Covers a non-"0000" pay reply; no payment is attempted.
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
     * Bound by the ViewBinding class through a debouncing listener, so rapid double taps do not
     * send two pay requests.
     */
    @OnClick(R.id.bt_zf_orderdetail)
    public void onViewClicked() {
        user_generatePayInfo();

    }
}

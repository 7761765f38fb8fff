/*
 * Takes an amount for a purchase at one seller, asks the server to create the payment and then
 * pays it through the Alipay SDK. newInstance stores the seller record in the arguments,
 * onCreateView reads it back and onViewCreated shows the seller's id and name. A tap on mbdh_btn
 * hides the keyboard and calls seller_customerConsume, which posts sellerID, customerID and amount
 * tagged what=50. onSucceed runs PayTask.payV2 with the returned pay data on a new thread, and
 * that thread sends the result map to mHandler, which shows a toast and goes back on success or
 * shows a failure toast otherwise.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.SellerCustomerConsume;
import com.brivelin.mjmk.ui.model.SellerGetHomeDetails;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.PayResult;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class XiaoFeiFragment extends BaseFragment implements HttpListener<JSONObject> {

    Unbinder unbinder;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.amountedit)
    EditText amountedit;
    @BindView(R.id.mbdh_btn)
    Button mbdhBtn;
    /**
     * The seller being paid; it is set in newInstance and read again from the arguments in
     * onCreateView.
     */
    SellerGetHomeDetails.DataBeanX data;
    @BindView(R.id.sjbh)
    TextView sjbh;
    @BindView(R.id.sjmc)
    TextView sjmc;

    public static XiaoFeiFragment newInstance(SellerGetHomeDetails.DataBeanX data) {
        Bundle bundle = new Bundle();
        XiaoFeiFragment fragment = new XiaoFeiFragment();
        fragment.data = data;
        // putSerializable accepts only Serializable values, so DataBeanX must implement it.
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xiaofeifragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read back from the arguments because after the system recreates the fragment only the
        // arguments remain, not the field set in newInstance.
        data = (SellerGetHomeDetails.DataBeanX) getArguments().getSerializable("data");
        mTitleBar.setTitleText("消费");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sjbh.setText("商家编号:    "+data.getId());
        sjmc.setText("商家名称:    "+data.getName());
        initEvent();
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

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void seller_customerConsume() {
        // Only an empty field is rejected; any other text, such as 12.5, is sent as typed.
        if (amountedit.getText().toString().isEmpty()) {
            ToastUtils.show("消费金额输入不能为空！");
        } else {
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "seller_customerConsume");
            // Built as JSON so that typed input cannot alter the other fields
            JSONObject cipher = new JSONObject(true);
            cipher.put("sellerID", String.valueOf(data.getId()));
            // String.valueOf turns a missing cached userID into the text "null".
            cipher.put("customerID", String.valueOf(AppACache.get(_mActivity).getAsString("userID")));
            cipher.put("amount", amountedit.getText().toString());
            request.add("cipherText", cipher.toJSONString());
            request(50, request, this, false, false);
        }
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 50) {
                // Final so the payment Runnable can read the pay data.
                final SellerCustomerConsume info = JSON.parseObject(response.get().toString(), SellerCustomerConsume.class);
                if (info.getCode().equals("0000")) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until payment ends, which is why it runs on its own
                            // thread.
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(info.getData().getPayData(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // mHandler was created on the thread that built the fragment, so the
                            // toast and navigation run on that thread's looper, not on the payment
                            // thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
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
     * Tags the payment-result message so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only resultStatus decides the outcome; the value from getResult is not used.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Goes back to the previous screen after a successful payment.
                        _mActivity.onBackPressed();
                    } else {
                        Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.mbdh_btn)
    public void onViewClicked() {
        // Hides the keyboard before the request so the toasts and the payment screen are not
        // covered.
        imm.hideSoftInputFromWindow(mbdhBtn.getWindowToken(), 0);
        seller_customerConsume();
    }
}

/*
 * Lets a seller enter an amount to exchange, sends it to the server, and, if the server accepts,
 * starts a payment through the Alipay SDK's PayTask. A click on the button calls
 * seller_exchangeMeibao, which posts a request tagged 37. onSucceed parses the reply, and when its
 * code is "0000" it starts a new thread that calls payV2 with the returned pay data. That thread
 * hands the result map back through mHandler as an SDK_PAY_FLAG message, so the toast, the event
 * post and the back navigation run on the handler's thread. Views are bound in onCreateView and
 * released in onDestroyView through unbinder.
 */
package com.brivelin.mjmk.ui.fragment.four;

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
import com.brivelin.mjmk.ui.event.YhXxGxEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.SellerExchangeMeibao;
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

import org.greenrobot.eventbus.EventBus;

//美宝兑换页面
public class MeiBaoDhFragment extends BaseFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.mbdh_btn)
    Button mbdhBtn;
    @BindView(R.id.amountedit)
    EditText amountedit;

    Unbinder unbinder;
    /**
     * The message code that the pay thread and mHandler agree on; any other what value reaches the
     * default branch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new YhXxGxEvent("1"));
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
     * Takes no parameters, so the arguments bundle stays empty.
     */
    public static MeiBaoDhFragment newInstance() {
        Bundle args = new Bundle();
        MeiBaoDhFragment fragment = new MeiBaoDhFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meibaodhfragment, container, false);
        // mTitleBar and the other fields hold views only after this bind. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("美宝兑换");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, because initEvent needs the bound mTitleBar.
        initEvent();
    }


    private void initEvent() {

        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // imm comes from BaseFragment. The soft keyboard is hidden before the page is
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

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.mbdh_btn)
    public void onViewClicked() {
        seller_exchangeMeibao();
    }

    public void seller_exchangeMeibao() {
        // Only an empty field is rejected. Any other text, including spaces, is sent unchanged as
        // the amount.
        if (amountedit.getText().toString().isEmpty()) {
            ToastUtils.show("输入不能为空！");
        } else {
            // Every call in these pages posts to the same endpoint. The "service" field selects
            // the operation, and the JSON payload goes in "cipherText".
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "seller_exchangeMeibao");
            // Built by string concatenation. For example, cached userID 12 and input 50 give
            // {"sellerID":"12","amount":"50"}.
            String jsonString = "{\"sellerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"amount\":\"" + amountedit.getText().toString() + "\""
                    + "}";
            request.add("cipherText", jsonString);
            // The tag 37 is what onSucceed matches to recognise this reply.
            request(37, request, this, false, false);
        }
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 37) {
                final SellerExchangeMeibao info = JSON.parseObject(response.get().toString(), SellerExchangeMeibao.class);
                // A code of "0000" starts payment. Any other code only shows the server's msg.
                if (info.getCode().equals("0000")) {
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            // Blocks until the payment flow finishes, which is why it runs on
                            // payThread rather than in this callback.
                            Map<String, String> result = alipay.payV2(info.getData().getPayData(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Hands the result to mHandler's thread. Once there, handleMessage
                            // reads it with SDK_PAY_FLAG.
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
}

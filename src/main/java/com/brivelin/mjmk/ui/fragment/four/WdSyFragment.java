/*
 * Shows the seller's income figures from the seller_getIncomeSituation service, lets the eye
 * button mask them, and opens WyTxFragment with "1" or "2" depending on which area was tapped. The
 * request is tagged 34 and sent once the enter animation ends. onSucceed turns a "0000" reply into
 * text in five TextViews through showView. A second request, seller_withdrawSpending, is tagged
 * 35, shares the same listener and only reports its message. The flag field holds the mask state
 * between taps, and unmasking fetches the figures again rather than keeping them.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.model.SellerGetIncomeSituation;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class WdSyFragment extends BaseFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    Unbinder unbinder;
    @BindView(R.id.eyes)
    ImageButton eyes;
    @BindView(R.id.iv_item)
    TextView ivItem;
    @BindView(R.id.allAmount)
    TextView allAmount;
    @BindView(R.id.iv_item3)
    TextView ivItem3;
    @BindView(R.id.wdAmount)
    TextView wdAmount;
    @BindView(R.id.iv_item2)
    TextView ivItem2;
    @BindView(R.id.tbdAmount)
    TextView tbdAmount;
    @BindView(R.id.iv_item4)
    TextView ivItem4;
    @BindView(R.id.jjAmount)
    TextView jjAmount;
    @BindView(R.id.jjky)
    RelativeLayout jjky;
    @BindView(R.id.bill)
    TextView bill;
    @BindView(R.id.nwdAmount)
    TextView nwdAmount;
    @BindView(R.id.wytx_btn)
    Button wytxBtn;
    /**
     * Starts at 1, meaning the figures are visible; each eye tap adds one, and even values mean
     * masked.
     */
    private int flag = 1;//是否显示金额

    public static WdSyFragment newInstance() {
        Bundle args = new Bundle();
        WdSyFragment fragment = new WdSyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wdsyfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("我的收益");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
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

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        seller_getIncomeSituation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showView(SellerGetIncomeSituation.DataBean data) {
        nwdAmount.setText(data.getCanDrawcash());
        jjAmount.setText(data.getWillConfirm());
        tbdAmount.setText(data.getInDrawcash());
        // wdAmount and allAmount both show getIncome.
        wdAmount.setText(data.getIncome());
        allAmount.setText(data.getIncome());
    }

    public void seller_getIncomeSituation() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getIncomeSituation");
        // The payload carries only sellerID, taken from the cached userID.
        request.add("cipherText", "{\"sellerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\"}");
        request(34, request, this, false, false);
    }

    public void seller_withdrawSpending() {//提现
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_withdrawSpending");
        request.add("cipherText", "{\"sellerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\"}");
        // Tag 35 routes the reply to the second branch of onSucceed, which shows the server
        // message whether or not the code is "0000".
        request(35, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 34) {
                SellerGetIncomeSituation info = JSON.parseObject(response.get().toString(), SellerGetIncomeSituation.class);
                // Only code "0000" fills the figures; any other code shows the server message and
                // leaves the previous text in place.
                if (info.getCode().equals("0000")) {
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 35) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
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

    @OnClick({R.id.eyes, R.id.wytx_btn, R.id.jjky, R.id.ljsyrelayout, R.id.txzlayout, R.id.ytxlayout, R.id.ktxrr, R.id.ktxrrnum})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // ktxrrnum, ktxrr and wytx_btn all open the same screen with "2", while jjky passes
            // "1".
            case R.id.ktxrrnum:
                start(WyTxFragment.newInstance("2"));
                break;
            case R.id.ktxrr:
                start(WyTxFragment.newInstance("2"));
                break;
            case R.id.eyes://点击小眼睛
                // For example, the first tap makes flag 2 and masks all five figures, and the
                // second makes it 3 and restores them.
                flag++;
                if (flag % 2 == 0) {//关
                    eyes.setImageResource(R.drawable.shouyieye2);
                    nwdAmount.setText("****");
                    allAmount.setText("****");
                    wdAmount.setText("****");
                    tbdAmount.setText("****");
                    jjAmount.setText("****");
                } else {//开
                    eyes.setImageResource(R.drawable.shouyieye);
                    // Unmasking fetches again because the masked TextViews no longer hold the
                    // numbers; until the reply arrives, they keep showing the mask.
                    seller_getIncomeSituation();
                }
                break;
            case R.id.jjky:
                start(WyTxFragment.newInstance("1"));
                break;
            case R.id.wytx_btn://我要提现
                start(WyTxFragment.newInstance("2"));
                break;
        }
    }
}

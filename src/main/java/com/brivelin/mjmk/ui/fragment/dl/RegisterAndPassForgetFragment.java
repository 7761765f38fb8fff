/*
 * Runs a two-step phone check used for both sign-up and password recovery, chosen by tag. A tap on
 * sandsmsbtn records the trimmed phone and asks the server for an SMS code, and onSucceed keeps
 * the returned code in securityCode and in AppACache. register_btn then validates the form. It
 * moves on to RegisterSetPaswFragment only when the typed code equals that stored code and the
 * phone is still the one the code was requested for. The radio group sets type, which is passed to
 * the next page and to the agreement page.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.fragment.WebViewFragment;
import com.brivelin.mjmk.ui.model.UserCheckSMS;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

public class RegisterAndPassForgetFragment extends BaseFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.mobile_edit)
    EditText mobileEdit;
    @BindView(R.id.sandsmsbtn)
    Button sandsmsbtn;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.zctctv)
    CheckBox zctctv;
    @BindView(R.id.register_btn)
    Button registerBtn;
    Unbinder unbinder;
    @BindView(R.id.typeselradio)
    RadioGroup typeselradio;
    @BindView(R.id.typeselradiobtn1)
    RadioButton typeselradiobtn1;
    @BindView(R.id.typeselradiobtn2)
    RadioButton typeselradiobtn2;
    @BindView(R.id.zcxytext)
    TextView zcxytext;

    /**
     * Phone and code from the latest SMS request; register_btn compares the form against this
     * pair.
     */
    private String phone;
    private String securityCode;
    private int tag; //  0 注册  1， 忘记密码
    /**
     * Only the radio listener changes this, so it stays 1 until the user changes the selection,
     * whichever button the layout checks at start.
     */
    private int type = 1;

    //  0 注册  1， 忘记密码
    public static RegisterAndPassForgetFragment newInstance(int tag) {
        Bundle args = new Bundle();
        RegisterAndPassForgetFragment fragment = new RegisterAndPassForgetFragment();
        // Tag is written both to the field and to the arguments. onCreateView reads it back from
        // the arguments, which survive when the system recreates the fragment and the field would
        // reset to 0.
        fragment.tag = tag;
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registerfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs the arguments set by newInstance; without them getArguments returns null here.
        tag = getArguments().getInt("tag");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views that initEvent uses.
        initAdapter();
        initEvent();
    }

    private void initAdapter() {

    }

    private void initEvent() {
        //注册   tag = 0  忘记密码 tag = 1
        if (tag == 0) {
            mTitleBar.setTitleText("手机注册");
        } else {
            mTitleBar.setTitleText("忘记密码");
        }
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                jPbarNav(mTitleBar);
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
        // Button 1 maps to type 2 and button 2 to type 1; any other id leaves type unchanged.
        typeselradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (typeselradiobtn1.getId() == checkedId) {
                    type = 2;
                } else if (typeselradiobtn2.getId() == checkedId) {
                    type = 1;
                }
            }
        });
        zctctv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                zctctv.setChecked(isChecked);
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
    }


    public void user_checkSMS() {
        phone = mobileEdit.getText().toString().trim();
        // Clearing the code first means an older code cannot pass register_btn until this
        // request's reply arrives.
        securityCode = null;
        Request<JSONObject> jsonObjectRequest = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        jsonObjectRequest.add("service", "user_checkSMS");
        // No format check is made before sending; the phone goes out trimmed, e.g.
        // {"phone":"13800000000"}.
        jsonObjectRequest.add("cipherText", "{\"phone\":\"" + mobileEdit.getText().toString().trim() + "\"}");
        // Request id 9 is the value onSucceed matches.
        request(9, jsonObjectRequest, this, false, true);
    }


    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 9) {
                UserCheckSMS info = JSON.parseObject(response.get().toString(), UserCheckSMS.class);
                // Only code 0000 stores a new code; on any other code, securityCode stays null
                // from user_checkSMS.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    securityCode = info.getData().getSecurityCode();
                    AppACache.get(_mActivity).put("securityCode", securityCode);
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

    @OnClick({R.id.sandsmsbtn, R.id.register_btn, R.id.zcxytext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sandsmsbtn:
                user_checkSMS();
                break;
            case R.id.register_btn:
                jPbarNav(registerBtn);
                // The checks run in this order, and the first failure shows its toast and stops:
                // agreement box, empty phone, length other than 11, empty code.
                if (!zctctv.isChecked()) {
                    ToastUtils.show("请选择用户协议！");
                    return;
                }
                if (mobileEdit.getText().toString().isEmpty()) {
                    ToastUtils.show("手机号码不能为空！");
                    return;
                }
                // Length is taken on the untrimmed text, so 11 digits with a trailing space fail
                // here.
                if (mobileEdit.getText().toString().length() != 11) {
                    ToastUtils.show("请输入11位有效手机号码！");
                    return;
                }
                if (editCode.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入验证码！");
                    return;
                }

                // 只认本页为该号码取得的验证码
                if (editCode.getText().toString().equals(securityCode) && mobileEdit.getText().toString().trim().equals(phone)) {
                    // Sends the trimmed phone with tag and type so the next page knows the mode
                    // and the selection.
                    EventBus.getDefault().post(new StartBrotherEvent(RegisterSetPaswFragment.newInstance(mobileEdit.getText().toString().trim(), tag, type)));
                } else {
                    ToastUtils.show("验证码输入有误！");
                }
                break;
            case R.id.zcxytext:
                EventBus.getDefault().post(new StartBrotherEvent(WebViewFragment.newInstance(type)));
                break;
        }
    }
}

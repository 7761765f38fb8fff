/*
 * Shows the login form, checks that phone and password are filled in, and posts a user_login
 * request whose reply onSucceed handles. On success, the account type, user ID and entered phone
 * go into AppACache and the main screen opens. Navigation runs through EventBus: clicks and the
 * login reply post a StartBrotherEvent, and startBrother, subscribed while the view exists, starts
 * the fragment it carries. The registration and forgotten-password links open the same
 * RegisterAndPassForgetFragment with tag 0 or 1.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseMainFragment;
import com.brivelin.mjmk.ui.fragment.MainFragment;
import com.brivelin.mjmk.ui.model.UserLogin;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.utils.Utils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseMainFragment implements HttpListener<JSONObject> {
    Unbinder unbinder;
    @BindView(R.id.registernow_tv)
    TextView registernowTv;
    @BindView(R.id.forgotpassword_tv)
    TextView forgotpasswordTv;
    @BindView(R.id.login_mobile)
    EditText loginMobile;
    @BindView(R.id.login_password)
    EditText loginPassword;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginactivity, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view registers once each time it is created and unregisters in onDestroyView.
        // EventBus rejects a second register of the same subscriber, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching startBrother while the bound views are
        // being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void startBrother(StartBrotherEvent event) {
        start(event.targetFragment);
    }

    @OnClick({R.id.registernow_tv, R.id.forgotpassword_tv, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registernow_tv:
                // Tag 0 opens that page in registration mode, and tag 1, below, in
                // forgotten-password mode. Both requests come back through startBrother via the
                // bus rather than a direct start call.
                EventBus.getDefault().post(new StartBrotherEvent(RegisterAndPassForgetFragment.newInstance(0)));
                break;
            case R.id.forgotpassword_tv:
                EventBus.getDefault().post(new StartBrotherEvent(RegisterAndPassForgetFragment.newInstance(1)));
                break;
            case R.id.login_btn:
                user_login();
                break;
        }
    }

    public void user_login() {
        // An empty field shows that field's hint as the toast and sends nothing.
        if (loginMobile.getText().toString().isEmpty()) {
            ToastUtils.show(loginMobile.getHint().toString());
            return;
        }
        if (loginPassword.getText().toString().isEmpty()) {
            ToastUtils.show(loginPassword.getHint().toString());
            return;
        }
        Request<JSONObject> jsonObjectRequest = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        jsonObjectRequest.add("service", "user_login");
        // Builds the JSON by concatenation, sending the phone as typed and only the MD5 result of
        // the password; for phone 13800000000 the text is
        // {"phone":"13800000000","password":"<digest>"}.
        jsonObjectRequest.add("cipherText", "{\"phone\":\"" + loginMobile.getText().toString() + "\",\"password\":\"" + Utils.encryptionMD5(loginPassword.getText().toString()) + "\"}");
        // Request id 2 is the value onSucceed checks to recognise the login reply.
        request(2, jsonObjectRequest, this, false, true);
    }


    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 2) {
                UserLogin info = JSON.parseObject(response.get().toString(), UserLogin.class);
                // Code 0000 is the only success case; any other code just shows the server's
                // message.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    AppACache.get(_mActivity).put("userlogin", info.getData().getType());
                    AppACache.get(_mActivity).put("userID", info.getData().getUserID());
                    // The stored phone comes from the input field, not from the reply.
                    AppACache.get(_mActivity).put("mobilephone", loginMobile.getText().toString());
                    EventBus.getDefault().post(new StartBrotherEvent(MainFragment.newInstance()));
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

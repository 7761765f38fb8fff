/*
 * Password change page. The user enters a phone number, the old password and a new one. Each field
 * must be non-empty, and then both passwords are passed through Utils.encryptionMD5 and posted. A
 * button click hides the keyboard and calls user_updatePassword, which sends a request tagged 6.
 * onSucceed parses the reply as CustomerGetDetails and shows the server's msg whatever the code.
 * The title bar's left button closes the page, and the unbinder set in onCreateView is released in
 * onDestroyView.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CustomerGetDetails;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.utils.Utils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

//密码修改页面
public class MiMaXgFragment extends BaseFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.oldpassword)
    EditText oldpassword;
    @BindView(R.id.newpassword)
    EditText newpassword;
    @BindView(R.id.mimaxg_btn)
    Button mimaxgBtn;

    Unbinder unbinder;

    public static MiMaXgFragment newInstance() {
        Bundle args = new Bundle();
        MiMaXgFragment fragment = new MiMaXgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mimaxgfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Possible only after bind, since mTitleBar is null before it.
        mTitleBar.setTitleText("密码修改");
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
                // Hides the keyboard using the title bar's window token, then pops the page.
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
        // Releases the views bound in onCreateView. Calling it again without a new bind throws.
        unbinder.unbind();
    }

    private void showView(CustomerGetDetails.DataBean data) {
    }

    public void user_updatePassword() {
        // Fields are checked in order: phone, then old password, then new password. Only the first
        // empty one is reported, and nothing is sent while any field is empty.
        if (phone.getText().toString().isEmpty()) {
            ToastUtils.show("手机号码不能为空！");
        } else if (oldpassword.getText().toString().isEmpty()) {
            ToastUtils.show("旧密码不能输入为空！");
        } else if (newpassword.getText().toString().isEmpty()) {
            ToastUtils.show("新密码不能输入为空！");
        } else {
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "user_updatePassword");
            // Only the passwords are transformed. For phone 138 and passwords a and b the body is
            // {"phone":"138","oldpassword":"<encryptionMD5(a)>","newpassword":"<encryptionMD5(b)>"}.
            String jsonString = "{\"phone\":\"" + phone.getText().toString() + "\",\"oldpassword\":\"" + Utils.encryptionMD5(oldpassword.getText().toString()) + "\",\"newpassword\":\"" + Utils.encryptionMD5(newpassword.getText().toString()) + "\"}";
            request.add("cipherText", jsonString);
            // The tag 6 is the value onSucceed checks to pick out this reply.
            request(6, request, this, false, false);
        }
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 6) {
                // CustomerGetDetails is used here to read code, msg and data from the reply.
                CustomerGetDetails info = JSON.parseObject(response.get().toString(), CustomerGetDetails.class);
                // Whether the code is "0000" or not, the user sees the server's msg; the page
                // stays open either way.
                if (info.getCode().equals("0000")) {
                    ToastUtils.show(info.getMsg());
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
                showView(info.getData());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }

    @OnClick(R.id.mimaxg_btn)
    public void onViewClicked() {
        // Hides the keyboard before validation so that any toast that follows isn't covered.
        imm.hideSoftInputFromWindow(mimaxgBtn.getWindowToken(), 0);
        user_updatePassword();
    }
}

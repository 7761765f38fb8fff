/*
 * Lets the user type a new password twice and, once both fields are filled and match, sends either
 * a registration or a password-recovery request, chosen by the tag given to newInstance.
 * newInstance puts phone, tag and type into the fields and into the argument bundle, and
 * onCreateView reads them back from the bundle. The finish button goes through onViewClicked to
 * one of the two request methods. Each request carries its own id, and onSucceed uses that id to
 * pick the matching parse branch. On a success code, both branches post a StartBrotherEvent that
 * opens RegisterSucessFragment.
 */
package com.brivelin.mjmk.ui.fragment.dl;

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
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.UserRegister;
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

public class RegisterSetPaswFragment extends BaseFragment implements HttpListener<JSONObject>{

    Unbinder unbinder;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.new_password1)
    EditText newPassword1;
    @BindView(R.id.finish)
    Button finish;
    /**
     * Selects the flow in onViewClicked: 0 means registration, and any other value means password
     * recovery.
     */
    private int tag=0;
    private String mobilephonestr;

    /**
     * The values are written to the bundle as well as to the fields because onCreateView reloads
     * all three from the arguments, and only the bundle is kept if the system re-creates the
     * fragment.
     */
    public static RegisterSetPaswFragment newInstance(String phone,int tag,int type) {
        Bundle args = new Bundle();
        RegisterSetPaswFragment fragment = new RegisterSetPaswFragment();
        fragment.mobilephonestr=phone;
        fragment.tag=tag;
        fragment.type=type;
        args.putString("phone",phone);
        args.putInt("tag",tag);
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.registersetpaswfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Precondition: the fragment must be built through newInstance, because getArguments()
        // returns null when setArguments was never called.
        mobilephonestr=getArguments().getString("phone");
        tag=getArguments().getInt("tag");
        type=getArguments().getInt("type");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        initAdapter();
        initEvent();

    }

    private void initAdapter() {

    }

    private void initEvent() {
        mTitleBar.setTitleText("设置密码");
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
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields back to null once
        // the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        jPbarNav(finish);

        // Example: newInstance(phone, 0, type) sends user_register, while newInstance(phone, 1,
        // type) sends user_getBackPassword.
        if(tag==0){   //注册操作
            user_register();
        }else{        //找回密码操作
            user_getBackPassword();
        }
    }


    /**
     * 用户注册
     */
    private int type=0;
    /**
     * The checks run in order (first field empty, second field empty, then a mismatch), and only
     * the first failing check shows a toast. The request is built only when all three checks pass.
     */
    public void user_register() {
        if(newPassword.getText().toString().isEmpty()){
            ToastUtils.show("请输入密码！");
        }else if(newPassword1.getText().toString().isEmpty()){
            ToastUtils.show("请输再次输入密码！");
        }else if(!newPassword.getText().toString().equals(newPassword1.getText().toString())){
            ToastUtils.show("二次输入密码不正确！");
        }else{

            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "user_register");
            // The payload is a JSON string with the keys phone, password, securityCode and type.
            // The password is the MD5 from Utils.encryptionMD5 of the second field, which equals
            // the first by this point. The code is read from AppACache under "securityCode", and
            // type is sent quoted as a string.
            request.add("cipherText", "{\"phone\":\""+mobilephonestr+"\",\"password\":\""+ Utils.encryptionMD5(newPassword1.getText().toString())+"\",\"securityCode\":\""+AppACache.get(_mActivity).getAsString("securityCode")+"\",\"type\":\""+type+"\"}");
            // onSucceed matches id 1 and parses the reply as UserRegister.
            request(1, request, this, false, true);

        }
    }

    /**
     * 忘记密码
     */
    public void user_getBackPassword() {
        // Uses the same three checks as user_register, in the same order and with the same toasts.
        if(newPassword.getText().toString().isEmpty()){
            ToastUtils.show("请输入密码！");
        }else if(newPassword1.getText().toString().isEmpty()){
            ToastUtils.show("请输再次输入密码！");
        }else if(!newPassword.getText().toString().equals(newPassword1.getText().toString())){
            ToastUtils.show("二次输入密码不正确！");
        }else{
            Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
            request.add("service", "user_getBackPassword");
            // Goes to the same endpoint as registration, but names the service
            // user_getBackPassword and uses the keys newpassword and smscode where registration
            // uses password and securityCode. The cached value is still read under "securityCode".
            request.add("cipherText", "{\"phone\":\""+mobilephonestr+"\",\"newpassword\":\""+ Utils.encryptionMD5(newPassword1.getText().toString())+"\",\"smscode\":\""+AppACache.get(_mActivity).getAsString("securityCode")+"\",\"type\":\""+type+"\"}");
            // onSucceed's second branch matches id 64.
            request(64, request, this, false, true);
        }
    }


    @Override
    public void onSucceed(int what, Response<JSONObject> response) {

        // Both branches parse UserRegister, treat code "0000" as success and show the server
        // message in either case. Any exception thrown while parsing or reading the code is caught
        // here, and nothing is shown.
        try{
            if(what == 1){
                UserRegister info = JSON.parseObject(response.get().toString(), UserRegister.class);
                if(info.getCode().equals("0000")){

                    ToastUtils.show(info.getMsg());

                    // The next screen is not started here. It is posted as a StartBrotherEvent on
                    // the default EventBus, and whatever subscribes to that event carries out the
                    // navigation.
                    EventBus.getDefault().post(new StartBrotherEvent(RegisterSucessFragment.newInstance()));
                }else{
                    ToastUtils.show(info.getMsg());
                }
            }else if(what == 64){
                UserRegister info = JSON.parseObject(response.get().toString(), UserRegister.class);
                if(info.getCode().equals("0000")){

                    ToastUtils.show(info.getMsg());
                    // A successful recovery leads to the same RegisterSucessFragment as a
                    // successful registration.
                    EventBus.getDefault().post(new StartBrotherEvent(RegisterSucessFragment.newInstance()));
                }else{
                    ToastUtils.show(info.getMsg());
                }
            }
        }catch (Exception e){


        }

    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }
}

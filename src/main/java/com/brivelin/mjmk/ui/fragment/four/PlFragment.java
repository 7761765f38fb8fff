/*
 * Comment page for an ordered item. The user gives a star rating and free text, and two requests
 * are chained. comment_addGiftComments is sent with tag 52. Only when its reply has code "0000"
 * does user_updateOrderStatus follow with tag 38, setting the order's status to "6". When that
 * second reply succeeds, a DdXxGxEvent is posted and the page closes. GOODS_ID and orderID come
 * from newInstance and are read again from the arguments bundle in onCreateView.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.DdXxGxEvent;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

//发表评论页面
public class PlFragment extends BaseFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.commentedit)
    EditText commentedit;
    Unbinder unbinder;
    /**
     * Sent as GIFT_ID in the comment request. orderID is used only by the status update.
     */
    String GOODS_ID;
    String orderID;

    public static PlFragment newInstance(String GOODS_ID,String orderID) {
        Bundle args = new Bundle();
        PlFragment fragment = new PlFragment();
        // The fields are filled directly and also stored in the arguments. A fragment the system
        // recreates from its arguments gets them back in onCreateView.
        fragment.GOODS_ID=GOODS_ID;
        fragment.orderID=orderID;
        args.putString("GOODS_ID", GOODS_ID);
        args.putString("orderID", orderID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects a fragment built by newInstance. Without one, getArguments() returns null and
        // this line throws.
        GOODS_ID = getArguments().getString("GOODS_ID");
        orderID = getArguments().getString("orderID");
        View view = inflater.inflate(R.layout.plfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitleBar.setTitleText("发表评论");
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void comment_addGiftComments() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "comment_addGiftComments");
        // 评论内容为自由文本，按 JSON 字符串转义
        String jsonString = "{\"USER_ID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"COMMENT_LAVER\":\"" + (int) ratingBar.getRating() + "\",\"COMMENT_CONTENT\":" + JSON.toJSONString(commentedit.getText().toString()) + ",\"GIFT_ID\":\"" + GOODS_ID + "\",\"TYPE\":\"" + AppACache.get(_mActivity).getAsString("userlogin") + "\"}";
        request.add("cipherText", jsonString);
        request(52, request, this, false, false);
    }

    public void user_updateOrderStatus() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "user_updateOrderStatus");
        // Always sends status "6" for the order passed to newInstance.
        String jsonString = "{\"userID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"orderID\":\"" + orderID + "\",\"status\":\"6\"}";
        request.add("cipherText", jsonString);
        request(38, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 52) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if (info.getCode().equals("0000")) {
                    // The status update starts only after the comment is accepted. On a failed
                    // comment, the order is left unchanged and the server's msg is shown.
                    user_updateOrderStatus();
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 38) {
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                if (info.getCode().equals("0000")) {
                    // The event is posted before the page is popped, so subscribers can refresh
                    // while this page closes.
                    EventBus.getDefault().post(new DdXxGxEvent("1"));
                    ToastUtils.show(info.getMsg());
                    _mActivity.onBackPressed();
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
     * Submission is bound to the tv_title view. A tap there sends the comment, and an empty
     * comment is sent as "".
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        comment_addGiftComments();
    }
}

/*
 * Shows the comments for one gift in a RecyclerView with pull-to-refresh and load-more. The gift
 * id passes from newInstance through the argument bundle into GIFT_ID in onCreate. The first fetch
 * starts when the enter animation ends, and refresh and load-more send the same request again.
 * onSucceed parses the reply, sets the count header and passes the rows to showViewList, which
 * uses currentPage to decide whether to replace the list, append to it or end it.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CommentGetGiftComments;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.recker.flyshapeimageview.ShapeImageView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/**
 * 商品评论列表
 */

public class CommentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener, HttpListener<JSONObject> {


    Unbinder unbinder;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.txlb_recyclerview)
    RecyclerView txlbRecyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.commentnum)
    TextView commentnum;

    /**
     * A page counter that starts at 1: onRefresh resets it to 1, onLoadMoreRequested increments
     * it, and showViewList reads it to choose between replacing and appending.
     */
    private int currentPage=1;

    private String GIFT_ID;


    /**
     * The id must be in the bundle because onCreate overwrites GIFT_ID with the value read from
     * the arguments.
     */
    public static CommentFragment newInstance(String id) {
        Bundle args = new Bundle();
        CommentFragment fragment = new CommentFragment();
        fragment.GIFT_ID=id;
        args.putString("GIFT_ID",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GIFT_ID=getArguments().getString("GIFT_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wytxfragment, container, false);
        unbinder = ButterKnife.bind(this, view);


        mTitleBar.setTitleText("评论列表");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout.setOnRefreshListener(this);
        txlbRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        txlbRecyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL,1, ContextCompat.getColor(getActivity(),R.color.texte6)));
        // initAdapter must run before any reply arrives, because showViewList calls methods on
        // baseQuickAdapter.
        initEvent();
        initAdapter();
    }

    private void initEvent() {

        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Hides the soft keyboard using the title bar's window token before going back.
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(),0);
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




    BaseQuickAdapter baseQuickAdapter;
    /**
     * datalist is not assigned in this class, so the adapter is created with null and receives
     * rows only through setNewData or addData in showViewList.
     */
    List< CommentGetGiftComments.DataBeanX.DataBean> datalist;
    private void initAdapter() {
        baseQuickAdapter=new BaseQuickAdapter<CommentGetGiftComments.DataBeanX.DataBean, BaseViewHolder>(R.layout.comment_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, final CommentGetGiftComments.DataBeanX.DataBean data) {

                GlideImgManager.loadImage(_mActivity, data.getIcon(), (ShapeImageView) holder.getView(R.id.commenticon));

                holder.setText(R.id.commentusername,data.getUser_name());
                holder.setText(R.id.commentcreattime,data.getCreattime());
                holder.setText(R.id.commentcommentcontent,data.getComment_content());

            }
        };
        txlbRecyclerview.setAdapter(baseQuickAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The first fetch happens only after the enter transition finishes, with currentPage still
        // at 1.
        comment_getGiftComments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * There are four cases. An empty reply with currentPage above 1 shows a toast and ends
     * load-more. An empty reply on page 1 clears the list. A non-empty reply on page 1 replaces
     * the data, removes the footers and stops the spinner. Any other reply is appended and
     * load-more is marked complete. Example: after two load-more requests currentPage is 3, so 10
     * rows are appended, and an empty reply ends paging.
     */
    private void showViewList( List<CommentGetGiftComments.DataBeanX.DataBean> data) {

        if (data.size()==0&&currentPage>1) {
            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();
        }else if (data.size()==0&&currentPage==1){
            ToastUtils.show(R.string.wsj);
            baseQuickAdapter.setNewData(null);
        }else if(currentPage==1){
            baseQuickAdapter.setNewData(data);
            baseQuickAdapter.removeAllFooterView();
            swipeLayout.setRefreshing(false);
        }else{
            baseQuickAdapter.addData(data);
            baseQuickAdapter.loadMoreComplete();
        }

    }

    /**
     * 查看商品的评价
     */
    public void comment_getGiftComments() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "comment_getGiftComments");
        // The payload carries only GIFT_ID.
        request.add("cipherText", "{\"GIFT_ID\":\""+GIFT_ID+"\"}");
        // Id 55 is the only id that onSucceed handles in this fragment.
        request(55, request, this, false, false);
    }



    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // The spinner is stopped before parsing, so it also stops when parsing throws or the code
        // is not "0000".
        swipeLayout.setRefreshing(false);

        try{

            if(what == 55){
                CommentGetGiftComments info = JSON.parseObject(response.get().toString(), CommentGetGiftComments.class);
                if(info.getCode().equals("0000")){
                    // The header shows the total from data.number, not the number of rows in this
                    // reply.
                    commentnum.setText("商品评价("+info.getData().getNumber()+")");
                    showViewList(info.getData().getData());
                }else{
                    ToastUtils.show(info.getMsg());
                }
            }


        }catch (Exception e){


        }


    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        // On failure only the spinner is stopped, and the list and currentPage keep their values.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        currentPage=1;
        comment_getGiftComments();
    }

    @Override
    public void onLoadMoreRequested() {

        // The page number is increased before the request, so showViewList sees the new number
        // when the reply arrives.
        currentPage++;
        comment_getGiftComments();
    }
}

/*
 * Seller detail screen that loads one seller's home details by sellerID. It shows the name,
 * average cost, comment count, a rolling picture pager and a list of gifts, and lets the user
 * claim a gift, open the consumption screen or share. The request with code 22 is sent in
 * onEnterAnimationEnd. Its parsed reply goes into info, and on success showView keeps the data in
 * xiaofeidata, which the pager, photo preview and click handler all read. A gift claim is sent as
 * request 57 and only shows the server's message. Photo preview asks for storage write permission
 * through EasyPermissions and repeats the preview once the permission is granted.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.titlebar.BGATitleBar;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.MyBaseModel;
import com.brivelin.mjmk.ui.model.SellerGetHomeDetails;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.AppACache;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopManagerListFragment extends BaseFragment implements HttpListener<JSONObject>, EasyPermissions.PermissionCallbacks {

    private String sellerID;
    private List<SellerGetHomeDetails.DataBeanX.GiftsBean.DataBean> datalist;
    BaseQuickAdapter baseQuickAdapter;
    Unbinder unbinder;
    /**
     * Holds the whole parsed reply of request 22; showShare reads it.
     */
    SellerGetHomeDetails info;
    /**
     * Stays null until the details arrive, and onViewClicked returns early while it is null.
     */
    SellerGetHomeDetails.DataBeanX xiaofeidata;

    public static ShopManagerListFragment newInstance(String sellerID) {
        Bundle args = new Bundle();
        ShopManagerListFragment fragment = new ShopManagerListFragment();
        fragment.sellerID = sellerID;
        args.putString("sellerID", sellerID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopmanagerlistfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Overwrites the field with the arguments copy, so sellerID survives the fragment being
        // recreated.
        sellerID = getArguments().getString("sellerID");
        return view;
    }

    @BindView(R.id.sjzp_recyclerview)
    RecyclerView sjzpRecyclerview;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.averageCost)
    TextView averageCost;
    @BindView(R.id.commentCounts)
    TextView commentCounts;
    @BindView(R.id.xiaofeitv)
    TextView xiaofeitv;
    @BindView(R.id.fenxiangtv)
    TextView fenxiangtv;
    @BindView(R.id.spxqpager)
    RollPagerView mRollViewPager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sjzpRecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        sjzpRecyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));

        initEvent();

        initAdapter();
    }

    private void initEvent() {
        mTitleBar.setTitleText("商家详情");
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

    private void initAdapter() {
        // Each gift row shows the icon, the name, the stock and the meibao amount, each with a
        // text prefix.
        baseQuickAdapter = new BaseQuickAdapter<SellerGetHomeDetails.DataBeanX.GiftsBean.DataBean, BaseViewHolder>(R.layout.fjsp_item, datalist) {
            @Override
            protected void convert(BaseViewHolder holder, final SellerGetHomeDetails.DataBeanX.GiftsBean.DataBean data) {
                GlideImgManager.loadImage(_mActivity, data.getIcon(), (ImageView) holder.getView(R.id.icon_img));
                holder.setText(R.id.goodsname, data.getName());
                holder.setText(R.id.stock, "库存：" + data.getStock());
                holder.setText(R.id.meibao, "美宝金额：" + data.getMeibao());

                // The claim button is visible only when the cached "userlogin" value equals "1";
                // any other value hides it.
                if (AppACache.get(_mActivity).getAsString("userlogin").equals("1")) {
                    holder.getView(R.id.lqjptv).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.lqjptv).setVisibility(View.GONE);
                }
                // The listener is set on every row, but a hidden button cannot be clicked. A click
                // claims this gift's id.
                holder.getView(R.id.lqjptv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//领取
                        seller_customerGetGift(data.getId());


                    }
                });


            }
        };
        sjzpRecyclerview.setAdapter(baseQuickAdapter);

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        seller_getHomeDetails();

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

    private void showView(SellerGetHomeDetails.DataBeanX data) {

        // Stored before the views are filled, so the pager pages and the preview read the same
        // object.
        xiaofeidata = data;
        name.setText(data.getName());
        averageCost.setText("人均：" + data.getAverageCost());
        commentCounts.setText("评分：" + data.getCommentCounts());

        // Replaces the gift list with the gifts from this reply.
        baseQuickAdapter.setNewData(data.getGifts().getData());
        // A new pager adapter is built each time the details load, so its page count matches the
        // current picture list.
        mRollViewPager.setAdapter(new TestNomalAdapter(data.getPictures().getData()));

    }


    /**
     * getCount uses imgs, but getView takes each URL from xiaofeidata's picture list. showView
     * passes in that same list, so a page index points to the same picture in both.
     */
    private class TestNomalAdapter extends StaticPagerAdapter {
        List<String> imgs;

        public TestNomalAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            GlideImgManager.loadImage(_mActivity, xiaofeidata.getPictures().getData().get(position), view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a page opens the preview at that page's index.
                    photoPreviewWrapper(position);
                }
            });
            return view;

        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    /**
     * Remembers the tapped index so that the no-argument wrapper can resume the preview after the
     * permission is granted.
     */
    private int previewPos;

    // 授权后预览用户点的那张图
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        photoPreviewWrapper(previewPos);
    }

    /**
     * Records the position, then does nothing if there are no pictures. With the permission
     * granted, one picture opens the single-path preview and more than one opens the list preview
     * at pos, so an empty list opens nothing. For example, three pictures and a tap on index 2
     * open the list preview at 2. Without the permission, it is requested with the rationale text.
     */
    private void photoPreviewWrapper(int pos) {
        previewPos = pos;
        if (xiaofeidata.getPictures() != null) {
            // Passed to the preview as the "mjmk" directory under external storage.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "mjmk");
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(_mActivity, perms)) {
                if (xiaofeidata.getPictures().getData().size() == 1) {
                    startActivity(BGAPhotoPreviewActivity.newIntent(_mActivity, downloadDir, xiaofeidata.getPictures().getData().get(pos)));

                } else if (xiaofeidata.getPictures().getData().size() > 1) {
                    startActivity(BGAPhotoPreviewActivity.newIntent(_mActivity, downloadDir, (ArrayList<String>) xiaofeidata.getPictures().getData(), pos));
                }
            } else {
                EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls the granted or denied callbacks
        // and the annotated method for request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    /**
     * Fills a OnekeyShare dialog from the stored details. The seller name is the title, the phone
     * is the text, and the qrpath URL is used for the title link, image, link, comment and site
     * link. It is reached only through onViewClicked once xiaofeidata is set, which happens only
     * after a successful reply has filled info.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(info.getData().getName());
        oks.setTitleUrl(info.getData().getQrpath());
        oks.setText(info.getData().getPhone());
        oks.setImageUrl(info.getData().getQrpath());
        oks.setUrl(info.getData().getQrpath());
        oks.setComment(info.getData().getQrpath());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(info.getData().getQrpath());
        oks.show(_mActivity);
    }


    public void seller_getHomeDetails() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_getHomeDetails");
        // The JSON body carries only the seller ID; code 22 routes the reply in onSucceed.
        request.add("cipherText", "{\"sellerID\":\"" + sellerID + "\"}");
        request(22, request, this, false, false);

    }

    public void seller_customerGetGift(String giftid) {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "seller_customerGetGift");
        // The body holds the cached "userID" as customerID, the sellerID, and a one-entry gift
        // array with count "1". For example, giftid "7" gives "gift":[{"id":"7","count":"1"}].
        request.add("cipherText", "{\"customerID\":\"" + AppACache.get(_mActivity).getAsString("userID") + "\",\"sellerID\":\"" + sellerID + "\",\"gift\":[{\"id\":\"" + giftid + "\",\"count\":\"1\"}]}");
        request(57, request, this, false, true);

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 22) {
                // Assigns the field rather than a local variable, so showShare can read the
                // details later.
                info = JSON.parseObject(response.get().toString(), SellerGetHomeDetails.class);
                if (info.getCode().equals("0000")) {
                    showView(info.getData());

                } else {
                    ToastUtils.show(info.getMsg());

                }

            } else if (what == 57) {
                // This local variable shadows the field, so the stored details in the field stay
                // unchanged.
                MyBaseModel info = JSON.parseObject(response.get().toString(), MyBaseModel.class);
                // Either outcome only shows the server's msg; the gift list is not reloaded.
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

    /**
     * The binding sends clicks on both xiaofeitv and fenxiangtv here.
     */
    @OnClick({R.id.xiaofeitv, R.id.fenxiangtv})
    public void onViewClicked(View view) {
        if (xiaofeidata == null) {//商家详情未到
            return;
        }
        switch (view.getId()) {
            case R.id.xiaofeitv:
                // A cached "userlogin" of "2" blocks the consumption screen with a toast; every
                // other value goes on.
                if(AppACache.get(_mActivity).getAsString("userlogin").equals("2")){
                    ToastUtils.show("抱歉，只有消费者才能在商家消费哦！");
                    return;
                }
                // Hands the whole details object to XiaoFeiFragment.
                start(XiaoFeiFragment.newInstance(xiaofeidata));
                break;
            case R.id.fenxiangtv:
                showShare();
                break;
        }
    }
}

/*
 * Shows one gift's detail page: after the enter animation it posts two requests, one for the
 * gift's details and one for its comments, and both answers arrive in onSucceed, told apart by the
 * request codes 8 and 55. The detail answer is kept in gddate and fills the name, price, sales,
 * stock and the rolling image pager. The call and redeem buttons only act once gddate is set. The
 * header bar fades in as the page scrolls, over a distance equal to the top image's measured
 * height. Tapping a pager image opens a full-screen preview once storage permission is held.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hankkin.library.GradationScrollView;
import com.hankkin.library.NoScrollListView;
import com.hankkin.library.ScrollViewContainer;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CommentGetGiftComments;
import com.brivelin.mjmk.ui.model.GiftGetDetails;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.recker.flyshapeimageview.ShapeImageView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
    商品详情
* */
public class ShopDetailFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks,
        HttpListener<JSONObject> {
    /**
     * Gift id sent in both requests and passed on to the comment and order fragments; onCreate
     * reloads it from the arguments, so it survives the fragment being recreated.
     */
    private String GIFT_ID;
    @BindView(R.id.iv_good_detai_back)
    ImageView ivGoodDetaiBack; //返回
    @BindView(R.id.scrollview)
    GradationScrollView scrollview;
    @BindView(R.id.ll_good_detail)
    RelativeLayout llGoodDetail;//头部标题
    @BindView(R.id.spxqpager)//轮播图
            RollPagerView mRollViewPager;
    @BindView(R.id.tv_good_detail_cate)
    TextView tvGoodDetailCate;
    @BindView(R.id.iv_good_detai_collect_unselect)
    ImageView ivGoodDetaiCollectUnselect;//是否选中收藏 商品
    @BindView(R.id.iv_good_detai_collect_select)
    ImageView ivGoodDetaiCollectSelect;
    @BindView(R.id.tv_good_detail_title_good)
    TextView tvGoodDetailTitleGood;
    /*********
     * 需要修改的属性
     ***************/
    @BindView(R.id.GIFT_NAME)
    TextView GIFT_NAME;//商品名
    @BindView(R.id.MEIBI_AMOUNT)//美宝
            TextView MEIBI_AMOUNT;
    @BindView(R.id.CURRENT_STOCK)
    TextView CURRENT_STOCK;
    @BindView(R.id.SALES)
    TextView SALES;


    @BindView(R.id.ll_offset)
    LinearLayout llOffset;//添加一个偏移头
    @BindView(R.id.sv_container)
    ScrollViewContainer svContainer;
    @BindView(R.id.nlv_good_detial_imgs)
    RecyclerView nlvGoodDetialImgs;
    @BindView(R.id.ll_good_detail_bottom)//底部的一个选项
            LinearLayout llGoodDetailBottom;
    @BindView(R.id.ll_good_detail_service)//客服
            LinearLayout llGoodDetailService;
    @BindView(R.id.iv_good_detai_shop)
    ImageView ivGoodDetaiShop;//购物车
    @BindView(R.id.tv_good_detail_shop)
    TextView tvGoodDetailShop;
    @BindView(R.id.ll_good_detail_collect)
    LinearLayout llGoodDetailCollect;//收藏
    @BindView(R.id.tv_good_detail_shop_cart)
    TextView tvGoodDetailShopCart;//加入购物车

    @BindView(R.id.tv_good_detail_buy)
    TextView tvGoodDetailBuy;//立即兑换
    @BindView(R.id.iv_good_detai_img)
    ImageView ivGoodDetaiImg;
    @BindView(R.id.tv_good_detail_discount)
    TextView tvGoodDetailDiscount;
    @BindView(R.id.rl_good_detail_jin)
    RelativeLayout rlGoodDetailJin;
    @BindView(R.id.tv_good_detail_tuodong)
    TextView tvGoodDetailTuodong;
    @BindView(R.id.tv_good_detail_daodi)
    TextView tvGoodDetailDaodi;
    @BindView(R.id.iv_good_detai_share)
    ImageView ivGoodDetaiShare;//分享
    @BindView(R.id.nlv_)
    NoScrollListView nlv;
    // 现在出来的评论界面显示
    @BindView(R.id.commentnum)
    TextView commentnum;//评论数量
    @BindView(R.id.commentusername)
    TextView commentusername;//评论用户名
    @BindView(R.id.commenticon)
    ShapeImageView commenticon;//评论头像
    @BindView(R.id.commentcreattime)
    TextView commentcreattime;//评论时间
    @BindView(R.id.commentcommentcontent)
    TextView commentcommentcontent;//评论内容
    @BindView(R.id.tv_talent_detail_open)
    TextView tvTalentDetailOpen;//查看更多评论
    @BindView(R.id.sjphone)
    TextView sjphone;//服务电话
    @BindView(R.id.zjxdbtn)
    Button zjxdbtn;//立即兑换
    /*********************/

    private List<String> imgsUrl;
    /**
     * Adapter built by initImgDatas over imgsUrl, a list that starts empty.
     */
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Height in pixels of the top image, measured on first layout; it is the scroll distance over
     * which the header goes from clear to opaque.
     */
    private int height;
    /**
     * Request code that EasyPermissions gets when photoPreviewWrapper asks for storage access.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    Unbinder unbinder;
    /**
     * Detail data from the last successful detail response; stays null until then, which is why
     * the click handler checks it first.
     */
    GiftGetDetails.DataBean gddate;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment; use
     * newInstance to supply the id.
     */
    public ShopDetailFragment() {

    }

    /**
     * Puts the id both in the field and in the arguments Bundle, so onCreate can read it back when
     * the framework rebuilds the fragment through the empty constructor.
     */
    public static ShopDetailFragment newInstance(String GIFT_ID) {

        Bundle args = new Bundle();
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.GIFT_ID = GIFT_ID;
        args.putString("GIFT_ID", GIFT_ID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GIFT_ID = getArguments().getString("GIFT_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopdetailfragment, container, false);
        // Binds every @BindView field to the inflated view; the Unbinder is kept so onDestroyView
        // can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image list needs a layout manager set before any adapter is attached.
        nlvGoodDetialImgs.setLayoutManager(new LinearLayoutManager(_mActivity));
        svContainer = new ScrollViewContainer(_mActivity);
        initListeners();
    }

    /**
     * Creates an adapter whose rows each load one URL from imgsUrl into an image view through
     * Glide; items added to imgsUrl appear after the adapter is told of the change.
     */
    private void initImgDatas() {

        imgsUrl = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_good_detail_imgs,
                imgsUrl) {
            @Override
            protected void convert(BaseViewHolder holder, String data) {
                GlideImgManager.loadImage(_mActivity,data,
                        (ImageView) holder.getView(R.id.iv_adapter_good_detail_img));
            }
        };
        nlvGoodDetialImgs.setAdapter(baseQuickAdapter);

    }

    /**
     * Reads the default display's metrics through WindowManager and returns the width in pixels;
     * getScreenHeight does the same for height.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Sets up the header fade and the link to the full comment list; the fade listener needs the
     * image height, so it is attached only after the first layout pass.
     */
    private void initListeners() {
        ViewTreeObserver vto = ivGoodDetaiImg.getViewTreeObserver();
        // Before layout, getHeight returns 0, so the height is read inside a global layout
        // callback.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed at once so the height is measured and the scroll listener installed a
                // single time, not on every later layout pass.
                llGoodDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = ivGoodDetaiImg.getHeight();

                // The header alpha tracks the scroll offset y, from 0 to height.
                scrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        try {
                            // At or above the top the header background is fully clear.
                            if (y <= 0) {
                                llGoodDetail.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            } else if (y > 0 && y <= height) {
                                // Linear fade: with height 400 and y 100, scale is 0.25 and alpha
                                // 63.75, cast to 63, so the bar is about a quarter opaque.
                                float scale = (float) y / height;
                                float alpha = (255 * scale);
                                // 这里是标题渐变显示
                                tvGoodDetailTitleGood.setTextColor(Color.argb((int) alpha, 1, 24, 28));
                                // 这里是渐变显示
                                llGoodDetail.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            } else {
                                // 这里全部显示完全
                                llGoodDetail.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });

        // Opens the full comment list for the same gift.
        tvTalentDetailOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(CommentFragment.newInstance(GIFT_ID));
            }
        });

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        gift_getDetails();
        comment_getGiftComments();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the views are not held after the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.sjphone, R.id.iv_good_detai_back, R.id.zjxdbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sjphone:
                // Until the detail response arrives there is no phone number, so the tap is
                // ignored.
                if (gddate == null) {
                    break;
                }
                // ACTION_CALL dials straight away, so it is started only when CALL_PHONE is
                // already held; otherwise a toast is shown and no permission is requested.
                if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
                    Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+gddate.getServicePhone()));
                    startActivity(intent);
                } else {
                    ToastUtils.show("无拨打电话权限应用中打开！");
                }
                break;
            case R.id.iv_good_detai_back:
                _mActivity.onBackPressed();
                break;
            case R.id.zjxdbtn:
                // The order fragment gets the loaded details; before they arrive the button does
                // nothing.
                if (gddate != null) {
                    start(ShopDdDetailFragment.newInstance(GIFT_ID, gddate));
                }
                break;

        }
    }

    //礼品获取礼品属性
    public void gift_getDetails() {
        // Form POST with a service name and a hand-built JSON string in cipherText.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "gift_getDetails");
        // For an id of 12 this sends {"giftid":"12"}; the comment request uses the key GIFT_ID
        // instead.
        request.add("cipherText", "{\"giftid\":\"" + GIFT_ID + "\"}");
        // 8 is the code onSucceed checks to route this response to showView.
        request(8, request, this, false, false);
    }
    //礼品评论
    public void comment_getGiftComments() {
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "comment_getGiftComments");
        request.add("cipherText", "{\"GIFT_ID\":\"" + GIFT_ID + "\"}");
        // 55 routes this response to showViewComment.
        request(55, request, this, false, false);
    }

    /**
     * Keeps the details in gddate before filling the views, because the pager adapter and the
     * preview read the pictures from that field.
     */
    private void showView(GiftGetDetails.DataBean gddate) {
        this.gddate = gddate;
        GIFT_NAME.setText(gddate.getName());
        MEIBI_AMOUNT.setText("所需美宝  " + gddate.getMeibao());
        // Html.fromHtml draws the count and unit in red while the label stays in the default
        // colour; 5 sales gives "销量：5件" with "5件" in red.
        String SALEStv = "销量：<font color='#F05452'>" + gddate.getSales() + "件</font>";
        SALES.setText(Html.fromHtml(SALEStv));
        String CURRENT_STOCKtv = "库存：<font color='#F05452'>" + gddate.getStock() + "件</font>";
        CURRENT_STOCK.setText(Html.fromHtml(CURRENT_STOCKtv));
        // Gives the pager the picture URL list, one page per URL.
        mRollViewPager.setAdapter(new TestNomalAdapter(gddate.getPictures().getData()));

    }

    /**
     * Shows the total comment count and only the first comment; with no comments, the four views
     * for one comment are hidden.
     */
    private void showViewComment(CommentGetGiftComments.DataBeanX commentdate) {
        commentnum.setText("商品评价(" + commentdate.getNumber() + ")");
        // getData must not be null here, or the call throws and onSucceed swallows the exception.
        if (commentdate.getData().size() > 0) {
            GlideImgManager.loadImage(_mActivity, commentdate.getData().get(0).getIcon(), commenticon);
            commentusername.setText(commentdate.getData().get(0).getUser_name());
            commentcreattime.setText(commentdate.getData().get(0).getCreattime());
            commentcommentcontent.setText(commentdate.getData().get(0).getComment_content());

            commenticon.setVisibility(View.VISIBLE);
            commentusername.setVisibility(View.VISIBLE);
            commentcreattime.setVisibility(View.VISIBLE);
            commentcommentcontent.setVisibility(View.VISIBLE);
        } else {
            commenticon.setVisibility(View.GONE);
            commentusername.setVisibility(View.GONE);
            commentcreattime.setVisibility(View.GONE);
            commentcommentcontent.setVisibility(View.GONE);
        }
    }

    /**
     * 图片预览
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(int pos) {
        if (gddate.getPictures() == null) {
            return;
        }
        // Folder named mjmk under external storage, passed to the preview screen as its download
        // folder.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "mjmk");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(_mActivity, perms)) {
            // A single picture is opened through the one-URL overload; several use the list
            // overload, starting at pos.
            if (gddate.getPictures().getData().size() == 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(_mActivity, downloadDir,
                        gddate.getPictures().getData().get(pos)));
            } else if (gddate.getPictures().getData().size() > 1) {
                startActivity(BGAPhotoPreviewActivity.newIntent(_mActivity, downloadDir,
                        (ArrayList<String>) gddate.getPictures().getData(), pos));
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Any exception while parsing or showing either response is caught and ignored, so the page
     * keeps whatever it already shows.
     */
    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 8) {
                GiftGetDetails info = JSON.parseObject(response.get().toString(), GiftGetDetails.class);
                // "0000" is the success code; any other code shows the server's msg as a toast.
                if (info.getCode().equals("0000")) {
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            } else if (what == 55) {
                CommentGetGiftComments info = JSON.parseObject(response.get().toString(), CommentGetGiftComments.class);
                if (info.getCode().equals("0000")) {
                    showViewComment(info.getData());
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
     * Static pager over the gift's picture URLs; each page is an image that fills the pager,
     * cropped to fit, and opens the preview when tapped.
     */
    private class TestNomalAdapter extends StaticPagerAdapter {
        List<String> imgs;

        public TestNomalAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            // The URL is read from gddate rather than from imgs; both name the same list, since
            // showView sets gddate before it builds this adapter.
            GlideImgManager.loadImage(_mActivity, gddate.getPictures().getData().get(position), view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            //设置图片点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final so the click listener can use it to open the preview at
                    // this page.
                    photoPreviewWrapper(position);
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            // Page count is the size of the list given to the constructor.
            return imgs.size();
        }

    }

}

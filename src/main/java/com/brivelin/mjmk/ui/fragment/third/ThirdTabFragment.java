/*
 * Shows a nearby-shops page: a rolling banner of ads, a four-column category grid and a list of
 * preferred shops, all filled from one POST request. onCreateView binds the views, and
 * onViewCreated sets the layout managers, builds both adapters over lists that are still empty and
 * wires the title bar. The request is only sent from onLazyInitView through nearby_getHomePage,
 * and onSucceed hands the parsed reply to showView, which replaces the data in the banner and in
 * both adapters. Every tap either launches the QR scanner or posts a StartBrotherEvent carrying
 * the fragment to open, and a scan result also opens a shop fragment.
 */
package com.brivelin.mjmk.ui.fragment.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseMainFragment;
import com.brivelin.mjmk.ui.fragment.first.MessageListFragment;
import com.brivelin.mjmk.ui.model.ShopMeiBaoHomePage;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThirdTabFragment extends BaseMainFragment implements HttpListener<JSONObject> {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    /**
     * Holds the binding made in onCreateView, and onDestroyView releases it so the bound view
     * fields are not used after the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.fjrollpagerview)
    RollPagerView fjrollpagerview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Handed to the grid adapter at construction; later data reaches the adapter through
     * setNewData in showView, not through this field.
     */
    List<ShopMeiBaoHomePage.DataBeanXXXXX.CategoryBean.DataBeanX> datalist;
    List<ShopMeiBaoHomePage.DataBeanXXXXX.PreferenceBean.DataBeanXXXX> datalist2;
    @BindView(R.id.fjtjrecyclerview)
    RecyclerView fjtjrecyclerview;
    BaseQuickAdapter baseQuickAdapter2;
    /**
     * The arguments bundle is empty, but setting it means getArguments is non-null after the
     * system recreates the fragment.
     */
    public static ThirdTabFragment newInstance() {
        Bundle bundle = new Bundle();
        ThirdTabFragment fragment = new ThirdTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.thirdtabfragment, container, false);
        // Binding must come first, since onViewCreated uses recyclerview, fjtjrecyclerview and
        // mTitleBar straight away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Four columns, so the 8 categories asked for in nearby_getHomePage fill two rows of four.
        GridLayoutManager girdLayoutManager = new GridLayoutManager(_mActivity, 4);
        recyclerview.setLayoutManager(girdLayoutManager);
        fjtjrecyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        fjtjrecyclerview.addItemDecoration(new RecycleViewDivider(
                _mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));
        // showView calls setNewData on both adapters, so they must exist before any response can
        // arrive.
        initAdapter();
        initEvent();
    }

    /**
     * The left and right title-bar actions repeat what the fhbtn and iconfontbtn buttons do in
     * onViewClicked.
     */
    private void initEvent() {
        mTitleBar.setTitleText("附近商家");
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                Intent i = new Intent(_mActivity, CaptureActivity.class);
                // Started from the fragment rather than the activity, so the scan result comes
                // back to this fragment's onActivityResult under REQUEST_QR_CODE.
                startActivityForResult(i, REQUEST_QR_CODE);
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightCtv() {
                // Opens the message list by posting the new fragment inside a StartBrotherEvent to
                // the default EventBus.
                EventBus.getDefault().post(new StartBrotherEvent(MessageListFragment.newInstance()));
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
    }

    /**
     * Each convert call fills one recycled row from one item; both lists are empty until showView
     * supplies data.
     */
    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<ShopMeiBaoHomePage.DataBeanXXXXX.CategoryBean.DataBeanX, BaseViewHolder>(
                R.layout.grid_item, datalist) {
            @Override
            protected void convert(BaseViewHolder helper, final ShopMeiBaoHomePage.DataBeanXXXXX.CategoryBean.DataBeanX data) {
                GlideImgManager.loadImage(_mActivity, data.getIcon(), (ImageView) helper.getView(R.id.iv_item));
                helper.setText(R.id.tv_item, data.getName());
                // The listener is reset on every bind and captures the final item, so a recycled
                // row always opens the category it currently shows.
                helper.getView(R.id.item_relayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the category id to FjListFragment.
                        EventBus.getDefault().post(new StartBrotherEvent(FjListFragment.newInstance(data.getId())));
                    }
                });

            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
        // Each shop row shows its picture, name, average cost, phone with a label prefix, and
        // address.
        baseQuickAdapter2 = new BaseQuickAdapter<ShopMeiBaoHomePage.DataBeanXXXXX.PreferenceBean.DataBeanXXXX, BaseViewHolder>(
                R.layout.fjbzxx_item, datalist2) {
            @Override
            protected void convert(BaseViewHolder helper, final ShopMeiBaoHomePage.DataBeanXXXXX.PreferenceBean.DataBeanXXXX data) {
                GlideImgManager.loadImage(_mActivity, data.getPicture(), (ImageView) helper.getView(R.id.logo_img));
                helper.setText(R.id.name, data.getName());
                helper.setText(R.id.averageCost, data.getAverageCost());
                helper.setText(R.id.phone, "电话："+data.getPhone());
                helper.setText(R.id.address, data.getAddress());
                helper.getView(R.id.hsv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped shop opens ShopManagerListFragment with its id, the same screen
                        // a scanned code opens.
                        EventBus.getDefault().post(new StartBrotherEvent(ShopManagerListFragment.newInstance(data.getId())));
                    }
                });
            }
        };
        fjtjrecyclerview.setAdapter(baseQuickAdapter2);
    }

    /**
     * Dispatches by view id; an id outside the two cases does nothing.
     */
    @OnClick({R.id.fhbtn, R.id.iconfontbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fhbtn:
                Intent i = new Intent(_mActivity, CaptureActivity.class);
                startActivityForResult(i, REQUEST_QR_CODE);

                break;
            case R.id.iconfontbtn:
                EventBus.getDefault().post(new StartBrotherEvent(MessageListFragment.newInstance()));
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading happens here rather than in onViewCreated, so the page is fetched only when this
        // lazy callback fires.
        nearby_getHomePage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the bound fields are cleared last.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_QR_CODE && data != null) {
            // The scanned text in the "result" extra is passed unchanged as the shop id.
            EventBus.getDefault().post(new StartBrotherEvent(ShopManagerListFragment.newInstance(data.getStringExtra("result"))));
        }
    }

    /**
     * Each call builds a new banner adapter, so earlier banner pages are replaced, not appended.
     */
    private void showView(ShopMeiBaoHomePage.DataBeanXXXXX shopdata) {
        fjrollpagerview.setPlayDelay(1000);
        fjrollpagerview.setAnimationDurtion(500);
        // The banner gets the advertising list, the grid the category list and the shop list the
        // preference list, all from the same reply.
        fjrollpagerview.setAdapter(new TestNormalAdapter(_mActivity, shopdata.getAdvertising().getData()));
        baseQuickAdapter.setNewData(shopdata.getCategory().getData());
        baseQuickAdapter2.setNewData(shopdata.getPreference().getData());

    }

    /**
     * Creates one full-size ImageView per banner page; the page count is the size of the list it
     * was given.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {
        Context _context;
        List<ShopMeiBaoHomePage.DataBeanXXXXX.AdvertisingBean.DataBean> imglist;

        public TestNormalAdapter(Context _context, List<ShopMeiBaoHomePage.DataBeanXXXXX.AdvertisingBean.DataBean> imglist) {
            this._context = _context;
            this.imglist = imglist;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new view is made for every page and centre-cropped so images of any ratio fill it.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // position runs from 0 to getCount() - 1, so it indexes imglist directly.
            GlideImgManager.loadImage(_context, imglist.get(position).getPath(), view);
            return view;
        }

        @Override
        public int getCount() {
            return imglist.size();

        }
    }

    /**
     * Sends the service name plus cipherText asking for 3 adverts, 8 categories and 3 preferences,
     * tagged what=7 so onSucceed can tell this reply apart.
     */
    public void nearby_getHomePage() {
        // The service field selects the operation, so this endpoint constant is shared with other
        // calls.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "nearby_getHomePage");
        request.add("cipherText", "{\"advertNumber\":\"3\",\"categoryNumber\":\"8\",\"preferenceNumber\":\"3\"}");
        request(7, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 7) {
                // The response is turned back into text and parsed into ShopMeiBaoHomePage with
                // fastjson.
                ShopMeiBaoHomePage info = JSON.parseObject(response.get().toString(), ShopMeiBaoHomePage.class);
                // Code "0000" shows the data; any other code shows the server's message as a
                // toast.
                if (info.getCode().equals("0000")) {
                    showView(info.getData());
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
     * Request code shared by both scanner launches and checked in onActivityResult.
     */
    private static final int REQUEST_QR_CODE = 11;
}

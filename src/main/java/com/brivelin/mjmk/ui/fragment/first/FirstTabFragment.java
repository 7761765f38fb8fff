/*
 * Builds a shop home page as one RecyclerView split into sections by a DelegateAdapter over a
 * VirtualLayoutManager. onViewCreated prepares the layout manager, the shared view pool and an
 * empty section list. onLazyInitView sends the home-page request, and onSucceed parses the reply
 * and hands it to showView, which appends a banner, a four-column category grid and a list of
 * horizontal product strips, then installs them. Taps on the title bar, the buttons and the items
 * post a StartBrotherEvent on EventBus to open other fragments. Both scan entry points start a QR
 * capture activity, and its result opens a shop manager list.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.adapter.MainViewHolder;
import com.brivelin.mjmk.ui.adapter.PagerAdapter;
import com.brivelin.mjmk.ui.adapter.SubRollPagerAdapter;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.fragment.BaseMainFragment;
import com.brivelin.mjmk.ui.fragment.third.ShopManagerListFragment;
import com.brivelin.mjmk.ui.model.ShopMeiBaoHomePage;
import com.brivelin.mjmk.ui.model.SyMbList;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.PayResult;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the NoHttp callbacks for requests started with request(...); the what value 3 marks the
 * home-page request.
 */
public class FirstTabFragment extends BaseMainFragment implements HttpListener<JSONObject> {
    /**
     * Request code shared by both scan entry points, the title bar's left action and fhbtn;
     * onActivityResult acts only on this code.
     */
    private static final int REQUEST_QR_CODE = 11;
    private static final boolean LINEAR_LAYOUT = true;
    private static final boolean BANNER_LAYOUT = true;
    private static final boolean GRID_LAYOUT = true;
    /**
     * Message what value that mHandler reacts to; any other value falls through to the empty
     * default.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in initVlayout and handed to the banner's PagerAdapter as well as the outer
     * RecyclerView, so initVlayout must run before showView uses it.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private BaseQuickAdapter baseQuickAdapter;
    private int[] imgs = {
            R.drawable.sygd,
            R.drawable.sygd,
            R.drawable.hmjbj,
            R.drawable.sygd,
    };
    Unbinder unbinder;
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fhbtn)
    ImageButton fhbtn;
    private DelegateAdapter delegateAdapter;
    /**
     * Sections in display order; showView appends banner, grid and strips, then passes the whole
     * list to setAdapters. The list is created once and only appended to, so each further call of
     * showView adds another set of three sections after the existing ones.
     */
    private List<DelegateAdapter.Adapter> delegtalist;
    private List<String> datalist;
    private List<String> datalist3;



    public static FirstTabFragment newInstance() {
        Bundle args = new Bundle();
        FirstTabFragment fragment = new FirstTabFragment();
        // The arguments bundle is empty; nothing in this fragment reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.firsttabfragment2, container, false);
        // Binds the @BindView fields and the @OnClick handler to the inflated view; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVlayout creates delegateAdapter and delegtalist, which showView later fills;
        // initEvent needs mTitleBar, which was bound in onCreateView.
        initVlayout();
        initEvent();
    }

    private void initEvent() {
        mTitleBar.setTitleText("美宝商城");
        // The left action opens the scanner with the same request code as fhbtn, and the right
        // action opens the message list just as iconfontbtn does; the title and secondary actions
        // do nothing.
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                Intent i = new Intent(_mActivity, CaptureActivity.class);
                startActivityForResult(i, REQUEST_QR_CODE);
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                EventBus.getDefault().post(new StartBrotherEvent(MessageListFragment.newInstance()));
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(_mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Called from onSucceed with the parsed data. The order of the add calls is the on-screen
     * order: banner, category grid, then three strips.
     */
    private void showView(final ShopMeiBaoHomePage.DataBeanXXXXX shopdata) {
        /**=====================================轮播图========================================================*/
        delegtalist.add(new SubRollPagerAdapter(_mActivity, new LinearLayoutHelper(), 1) {
            @Override
            public void onViewRecycled(MainViewHolder holder) {
                if (holder.itemView instanceof RollPagerView) {
                    ((RollPagerView) holder.itemView).setAdapter(null);
                }
            }

            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == 1 ? new MainViewHolder(LayoutInflater.from(_mActivity)
                        .inflate(R.layout.view_pager, parent, false)) : super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                if (holder.itemView instanceof RollPagerView) {
                    final RollPagerView viewPager = (RollPagerView) holder.itemView;

                    // Full width and a fixed height of 400 pixels, set on every bind.
                    VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, 400);

                    viewPager.setLayoutParams(layoutParams);
                    // The pager shows the advertising list and receives viewPool so its pages can
                    // share cached holders.
                    viewPager.setAdapter(new PagerAdapter(_mActivity, this, viewPool,shopdata.getAdvertising().getData()));
                }
            }
        });
        /**=====================================九宫格的布局========================================================*/
        GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
        delegtalist.add(new SubAdapter2(_mActivity, layoutHelper, shopdata.getCategory().getData()));
        //3个平行的布局
        List<SyMbList> smliat = new ArrayList<>();
        SyMbList aa1 = new SyMbList();
        SyMbList aa2 = new SyMbList();
        SyMbList aa3 = new SyMbList();

        List<SyMbList.DataBean> sy1 = new ArrayList<>();
        List<SyMbList.DataBean> sy2 = new ArrayList<>();
        List<SyMbList.DataBean> sy3 = new ArrayList<>();
        // Copies icon, id, name and meibao for each item. setData is called with the same growing
        // list on every pass, so after the loop aa1 holds the full list; if the source list is
        // empty, setData is never called on aa1.
        for (int i = 0; i < shopdata.getDaily().getData().size(); i++) {
            SyMbList.DataBean aym = new SyMbList.DataBean();
            aym.setIcon(shopdata.getDaily().getData().get(i).getIcon());
            aym.setId(shopdata.getDaily().getData().get(i).getId());
            aym.setName(shopdata.getDaily().getData().get(i).getName());
            aym.setMeibao(shopdata.getDaily().getData().get(i).getMeibao());
            sy1.add(aym);
            aa1.setData(sy1);
        }
        smliat.add(aa1);
        for (int i = 0; i < shopdata.getHotsale().getData().size(); i++) {
            SyMbList.DataBean aym = new SyMbList.DataBean();
            aym.setIcon(shopdata.getHotsale().getData().get(i).getIcon());
            aym.setId(shopdata.getHotsale().getData().get(i).getId());
            aym.setName(shopdata.getHotsale().getData().get(i).getName());
            aym.setMeibao(shopdata.getHotsale().getData().get(i).getMeibao());
            sy2.add(aym);
            aa2.setData(sy2);
        }
        smliat.add(aa2);
        for (int i = 0; i < shopdata.getPreference().getData().size(); i++) {
            SyMbList.DataBean aym = new SyMbList.DataBean();
            aym.setIcon(shopdata.getPreference().getData().get(i).getIcon());
            aym.setId(shopdata.getPreference().getData().get(i).getId());
            aym.setName(shopdata.getPreference().getData().get(i).getName());
            aym.setMeibao(shopdata.getPreference().getData().get(i).getMeibao());
            sy3.add(aym);
            aa3.setData(sy3);
        }
        smliat.add(aa3);
        LinearLayoutHelper layoutHelper1 = new LinearLayoutHelper();
        delegtalist.add(new SubAdapter3(_mActivity, layoutHelper1, smliat));
        // Installs all sections at once; adapter positions then start with the banner.
        delegateAdapter.setAdapters(delegtalist);

    }

    private void initVlayout() {
        //1.创建一个VirtualLayoutManger，负责布局的排列
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(_mActivity);
        recyclerview.setLayoutManager(layoutManager);
        //2.设置viewpool，可实现不同delegate，复用布局ViewHolder
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Keeps at most ten recycled holders of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        //3.实现logicAdapter
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerview.setAdapter(delegateAdapter);
        //填充
        delegtalist = new LinkedList<>();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Sends the home-page request; the sections appear only once onSucceed receives a reply
        // with code "0000".
        shop_meibaoHomePage();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings set up in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_QR_CODE) {
            if (data != null) {
                String result = data.getStringExtra("result");
                EventBus.getDefault().post(new StartBrotherEvent(ShopManagerListFragment.newInstance(result)));
                if (result.contains("SL")) {
                }

            }
        }

    }

    /**
     * iconfontbtn opens the message list, like the title bar's right action; fhbtn starts the
     * scanner, like its left action.
     */
    @OnClick({R.id.iconfontbtn, R.id.fhbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iconfontbtn:
                EventBus.getDefault().post(new StartBrotherEvent(MessageListFragment.newInstance()));
                break;
            case R.id.fhbtn:
                Intent i = new Intent(_mActivity, CaptureActivity.class);
                startActivityForResult(i, REQUEST_QR_CODE);
                break;
        }
    }

    public void shop_meibaoHomePage() {
        // Posts to Constants.API.USER_REGISTER, naming the service shop_meibaoHomePage. The
        // cipherText field carries a fixed JSON string of counts: 3 adverts, 8 categories and 3
        // each for daily, hotsale and preference items.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "shop_meibaoHomePage");
        request.add("cipherText", "{\"advertNumber\":\"3\",\"categoryNumber\":\"8\",\"dailyNumber\":\"3\",\"hotsaleNumber\":\"3\",\"preferenceNumber\":\"3\"}");
        // Uses what = 3 so that onSucceed can recognise this reply.
        request(3, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        try {
            if (what == 3) {
                // Parses the whole response into ShopMeiBaoHomePage. Code "0000" builds the
                // sections; any other code shows the reply's msg. An exception thrown while
                // parsing or building is caught by the empty catch below, and nothing further
                // happens.
                ShopMeiBaoHomePage info = JSON.parseObject(response.get().toString(), ShopMeiBaoHomePage.class);
                if (info.getCode().equals("0000")) {
                    showView(info.getData());
                } else {
                    ToastUtils.show(info.getMsg());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A failed request leaves the list empty; no message is shown.
     */
    @Override
    public void onFailed(int what, Response<JSONObject> response) {

    }

    /**
     * One row per SyMbList. Each row shows a heading and a nested horizontal RecyclerView of that
     * list's items.
     */
    static class SubAdapter3 extends DelegateAdapter.Adapter<MainViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private VirtualLayoutManager.LayoutParams mLayoutParams;
        private List<SyMbList> datalist;

        public SubAdapter3(Context context, LayoutHelper layoutHelper, List<SyMbList> datalist) {
            // By default each row is full width and wraps its content height.
            this(context, layoutHelper, datalist, new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT));

        }

        public SubAdapter3(Context context, LayoutHelper layoutHelper, List<SyMbList> datalist, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
            mContext = context;
            mLayoutHelper = layoutHelper;
            mLayoutParams = layoutParams;
            this.datalist = datalist;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item3, parent, false));
        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, int position) {
            // Copies the stored params, so each item view gets its own LayoutParams instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
            // Chooses the heading by position: 0 and 1 get their own headings, and every position
            // from 2 upward gets the third. This matches the order aa1, aa2, aa3 in showView.
            if (position == 0) {
                ((TextView) holder.itemView.findViewById(R.id.syhdbqtv)).setText("每日特价");
            } else if (position == 1) {
                ((TextView) holder.itemView.findViewById(R.id.syhdbqtv)).setText("热销单品");
            } else {
                ((TextView) holder.itemView.findViewById(R.id.syhdbqtv)).setText("优选清单");
            }
            // Each bind creates a new layout manager and a new adapter for the nested list, filled
            // with the row's own data list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) holder.itemView.findViewById(R.id.tjsprecycleview)).setLayoutManager(linearLayoutManager);
            BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<SyMbList.DataBean, BaseViewHolder>(R.layout.tjshpxq_item, datalist.get(position).getData()) {
                @Override
                protected void convert(BaseViewHolder holder, final SyMbList.DataBean data) {
                    GlideImgManager.loadImage(mContext, data.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_item));
                    ((TextView) holder.itemView.findViewById(R.id.tv_item)).setText(data.getName());
                    ((TextView) holder.itemView.findViewById(R.id.tv_mbdh)).setText("美宝兑换" + data.getMeibao());
                    // A tap opens ShopDetailFragment for the item's id, through the final data
                    // captured by the listener.
                    holder.getView(R.id.youxuanlayout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new StartBrotherEvent(ShopDetailFragment.newInstance(data.getId())));
                        }
                    });

                }
            };
            ((RecyclerView) holder.itemView.findViewById(R.id.tjsprecycleview)).setAdapter(baseQuickAdapter);
        }


        @Override
        protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

        }

        @Override
        public int getItemCount() {
            // Three in the page built by showView, one per SyMbList.
            return datalist.size();
        }
    }

    /**
     * One grid cell per category, showing its icon and name.
     */
    static class SubAdapter2 extends DelegateAdapter.Adapter<MainViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private VirtualLayoutManager.LayoutParams mLayoutParams;
        private List<ShopMeiBaoHomePage.DataBeanXXXXX.CategoryBean.DataBeanX> datalist;


        public SubAdapter2(Context context, LayoutHelper layoutHelper, List<ShopMeiBaoHomePage.DataBeanXXXXX.CategoryBean.DataBeanX> datalist) {
            this(context, layoutHelper, datalist, new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT, VirtualLayoutManager.LayoutParams.WRAP_CONTENT));

        }

        public SubAdapter2(Context context, LayoutHelper layoutHelper, List<ShopMeiBaoHomePage.DataBeanXXXXX.CategoryBean.DataBeanX> datalist, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
            mContext = context;
            mLayoutHelper = layoutHelper;
            mLayoutParams = layoutParams;
            this.datalist = datalist;

        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MainViewHolder holder, final int position) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
            // The listener is set again on each bind and captures that bind's position; a tap
            // opens ShopListFragment for that category's id.
            holder.itemView.findViewById(R.id.item_relayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new StartBrotherEvent(ShopListFragment.newInstance(datalist.get(position).getId())));
                }
            });
            ((TextView) holder.itemView.findViewById(R.id.tv_item)).setText(datalist.get(position).getName());
            GlideImgManager.loadImage(mContext, datalist.get(position).getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_item));

        }

        @Override
        protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

        }

        @Override
        public int getItemCount() {
            // The number of categories returned in the reply.
            return datalist.size();
        }
    }


}

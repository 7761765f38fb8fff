/*
 * Shows a paged, searchable and sortable list of gifts, with a left drawer of categories and a
 * popup of sort options. Once the enter animation ends it sends two requests: the category request
 * uses code 4 and the gift request uses code 5. onSucceed routes each response by that code to
 * showView or showViewList. The filter fields (parentID, categoryID, currentPage, sort, order,
 * giftname) are shared state. Search, a drawer pick, a sort pick, pull-to-refresh and load-more
 * each change some of them and then call gift_getGiftList, which sends all of them. The sort
 * clicks depend on mCustomPopWindow and jiagepxrel, which showPopTopWithDarkBg builds in
 * onLazyInitView.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.GiftGetCateGoryList;
import com.brivelin.mjmk.ui.model.GiftGetGiftList;
import com.brivelin.mjmk.ui.model.PopList;
import com.brivelin.mjmk.ui.nohttp.FastJsonRequest;
import com.brivelin.mjmk.ui.nohttp.HttpListener;
import com.brivelin.mjmk.ui.utils.Constants;
import com.brivelin.mjmk.ui.utils.GlideImgManager;
import com.brivelin.mjmk.ui.utils.ToastUtils;
import com.brivelin.mjmk.ui.utils.Utils;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * description：商店列表
 */
public class ShopListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HttpListener<JSONObject> {


    @BindView(R.id.shoplist_recyclerview)
    RecyclerView shoplist_recyclerview;
    @BindView(R.id.lv_left_menu)
    RecyclerView lv_left_menu;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.dl_left)
    DrawerLayout dl_left;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The three adapters hold the gift rows, the drawer categories and the sort options of the
     * popup. The popup adapter is created anew each time a sort menu opens.
     */
    BaseQuickAdapter baseQuickAdapter;
    BaseQuickAdapter baseQuickAdaptermean;
    BaseQuickAdapter baseQuickAdapterpop;
    @BindView(R.id.mblayout)
    RelativeLayout mblayout;
    @BindView(R.id.kclayout)
    LinearLayout kclayout;
    @BindView(R.id.xllayout)
    LinearLayout xllayout;
    @BindView(R.id.fhbtn)
    ImageButton fhbtn;
    @BindView(R.id.btlayout)
    LinearLayout btlayout;
    @BindView(R.id.meibaobtv)
    TextView meibaobtv;
    @BindView(R.id.xiaoliangtv)
    TextView xiaoliangtv;
    @BindView(R.id.searchedit)
    EditText searchedit;
    //顶级父类id（一级）
    private String parentID = "";
    //上一级ID（二级）
    private String categoryID = "";
    //当前页
    private int currentPage = 1;
    //排序方式
    private String sort = "";
    //正序倒序
    private String order = "";
    //商品名称
    private String giftname = "";
    /**
     * Holds 0 while the meibao (price) menu is open and 1 while the sales menu is open. The option
     * click uses it to choose whether mbxlpos or mbxlpos2 records the selected index.
     */
    private int mbxltag = 0;
    private int pxtag1 = 0;
    private int pxtag2 = 1;
    /**
     * These hold the index of the checked option in the meibao menu and in the sales menu, and -1
     * means nothing is checked. Opening one menu resets the other menu's index, so only one menu
     * keeps a tick.
     */
    private int mbxlpos = -1;
    private int mbxlpos2 = -1;

    /**
     * These lists are given to the adapters as their first data. Later results arrive through
     * setNewData and addData.
     */
    private List<GiftGetCateGoryList.DataBeanX.DataBean> gdx;
    private List<GiftGetGiftList.DataBeanX.DataBean> datalist;
    /**
     * The same list backs every popup adapter. It is refilled on each sort click, and its tags are
     * cleared when an option is chosen.
     */
    private List<PopList> poplist;
    private PopList plist;
    /**
     * Built once and reused for both sort menus. Only the list inside it changes between them.
     */
    private CustomPopWindow mCustomPopWindow;
    @BindView(R.id.yhbsimg)
    ImageView yhbsimg;
    Unbinder unbinder;

    /**
     * The parent id is kept in the arguments too, so a re-created screen still has it.
     */
    public static ShopListFragment newInstance(String parentID) {
        Bundle args = new Bundle();
        ShopListFragment fragment = new ShopListFragment();
        fragment.parentID = parentID;
        args.putString("parentID", parentID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the value back from the arguments keeps parentID when the framework re-creates
        // the fragment through its no-argument constructor, because that loses the field set in
        // newInstance.
        parentID = getArguments().getString("parentID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shoplistfragment, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        initToolbarNavSearch(fhbtn);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any sort click can fill it. showPopView wraps this same instance each
        // time.
        poplist = new ArrayList<>();
        //设置事件
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置listview
        shoplist_recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a one-pixel divider in the texte6 colour between gift rows. The drawer list below
        // gets the same divider.
        shoplist_recyclerview.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));
        //设置侧滑菜单
        lv_left_menu.setLayoutManager(new LinearLayoutManager(_mActivity));
        lv_left_menu.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));
        // The adapters are attached with no data. Rows appear when the responses to request codes
        // 4 and 5 arrive.
        initAdapter();
        searchedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. currentPage goes back to 1 so
                // that showViewList replaces the list instead of adding to it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索的业务逻辑
                    imm.hideSoftInputFromWindow(searchedit.getWindowToken(), 0);
                    currentPage = 1;
                    giftname = searchedit.getText().toString();
                    if (giftname == null) {
                        giftname = "";
                    }
                    gift_getGiftList();
                }
                return false;
            }
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Both requests go out together and finish in any order. Each is told apart in onSucceed
        // by its code, 4 or 5.
        gift_getCategoryList();
        gift_getGiftList();
    }

    private void initAdapter() {
        // Each gift row shows the icon, name, meibao price, stock and monthly sales. Tapping a row
        // opens ShopDetailFragment with that gift's id.
        baseQuickAdapter = new BaseQuickAdapter<GiftGetGiftList.DataBeanX.DataBean, BaseViewHolder>(R.layout.shopxl_item, datalist) {


            @Override
            protected void convert(final BaseViewHolder holder, final GiftGetGiftList.DataBeanX.DataBean data) {
                GlideImgManager.loadImage(mContext, data.getIcon(), (ImageView) holder.getView(R.id.logo_img));
                holder.setText(R.id.goodsname, data.getName());
                holder.setText(R.id.price, data.getMeibao());
                holder.setText(R.id.yj, data.getStock() + "件");
                holder.setText(R.id.salesMonth, data.getSales() + "件");
                holder.getView(R.id.shoplist_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(ShopDetailFragment.newInstance(data.getId()));
                    }
                });
            }
        };
        shoplist_recyclerview.setAdapter(baseQuickAdapter);
        // When the list reaches its end, the adapter calls onLoadMoreRequested, which fetches the
        // next page.
        baseQuickAdapter.setOnLoadMoreListener(this);
        //侧滑菜单
        baseQuickAdaptermean = new BaseQuickAdapter<GiftGetCateGoryList.DataBeanX.DataBean, BaseViewHolder>(R.layout.meau_item, gdx) {

            @Override
            protected void convert(BaseViewHolder holder, final GiftGetCateGoryList.DataBeanX.DataBean data) {
                // Picking a category closes the drawer and takes both parentID and categoryID from
                // that entry. The search text, sort and order stay as they are, so the filters
                // combine. Loading starts again from page 1.
                holder.setText(R.id.meauname, data.getName());
                holder.getView(R.id.meauname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dl_left.closeDrawers();
                        parentID = data.getParentID();
                        categoryID = data.getId();
                        currentPage = 1;
                        gift_getGiftList();
                    }
                });
            }
        };
        lv_left_menu.setAdapter(baseQuickAdaptermean);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Builds the popup and its list once. The sort clicks in onViewClicked call methods on
        // both.
        showPopTopWithDarkBg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and removes the click listeners added by the
        // binding.
        unbinder.unbind();
    }

    /**
     * description: 设置所有组件监听事件回调
     */
    @OnClick({R.id.mblayout, R.id.kclayout, R.id.xllayout, R.id.yhbsimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mblayout:
                // The sort field changes at once, but order changes only when an option is tapped.
                // Until then the last order value is kept, and no reload happens until an option
                // is chosen.
                sort = "meibao";
                setMyCompoundDrawables(meibaobtv);
                setMyHuiCompoundDrawables(xiaoliangtv);
                // Clears the checked index of the sales menu, so that menu opens with no tick next
                // time.
                mbxlpos2 = -1;
                //价格
                mbxltag = 0;
                poplist.clear();
                plist = new PopList();
                // Builds two entries: index 0 sorts from high to low and index 1 from low to high,
                // matching showPopView, where position 0 gives desc. The entry just added is
                // ticked when i equals mbxlpos. For example, mbxlpos 1 ticks only the second
                // entry.
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        plist = new PopList();
                        plist.setName("美宝从高到低");
                        plist.setTag(false);
                        poplist.add(plist);
                    }
                    if (i == 1) {
                        plist = new PopList();
                        plist.setName("美宝从低到高");
                        plist.setTag(false);
                        poplist.add(plist);
                    }
                    if (mbxlpos == i) {
                        plist.setTag(true);
                    } else {
                        plist.setTag(false);
                    }
                }
                showPopView();
                // Both menus drop down under mblayout, offset 20 pixels down, even when the sales
                // label was tapped.
                mCustomPopWindow.showAsDropDown(mblayout, 0, 20);
                break;
            // A click on kclayout has no effect.
            case R.id.kclayout:
                break;
            case R.id.xllayout:
                sort = "sales";
                setMyCompoundDrawables(xiaoliangtv);
                setMyHuiCompoundDrawables(meibaobtv);
                //销量
                mbxlpos = -1;
                mbxltag = 1;
                poplist.clear();
                plist = new PopList();
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        plist = new PopList();
                        plist.setName("销量从高到低");
                        poplist.add(plist);
                    }
                    if (i == 1) {
                        plist = new PopList();
                        plist.setName("销量从低到高");
                        poplist.add(plist);
                    }
                    if (mbxlpos2 == i) {
                        plist.setTag(true);
                    } else {
                        plist.setTag(false);
                    }
                }
                showPopView();
                mCustomPopWindow.showAsDropDown(mblayout, 0, 20);
                break;
            case R.id.yhbsimg:
                // Opens the category drawer from the left edge.
                dl_left.openDrawer(Gravity.LEFT);
                break;
            default:
        }
    }

    /**
     * Marks the active sort label with the xialajian arrow and the titlebgcol text colour. The
     * method below gives the other label the xialajiasel arrow and textcol3b.
     */
    private void setMyCompoundDrawables(TextView view) {
        Drawable nav_up = getResources().getDrawable(R.drawable.xialajian);
        // 这一步必须要做,否则不会显示.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        view.setCompoundDrawables(null, null, nav_up, null);
        view.setTextColor(ContextCompat.getColor(_mActivity, R.color.titlebgcol));
    }

    private void setMyHuiCompoundDrawables(TextView view) {
        Drawable nav_up = getResources().getDrawable(R.drawable.xialajiasel);
        // 这一步必须要做,否则不会显示.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        view.setCompoundDrawables(null, null, nav_up, null);
        view.setTextColor(ContextCompat.getColor(_mActivity, R.color.textcol3b));
    }

    /**
     * Set in showPopTopWithDarkBg. Each showPopView call attaches a new adapter to it.
     */
    RecyclerView jiagepxrel;

    /**
     * description: 初始化PopWindow
     */
    private void showPopTopWithDarkBg() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.pop_menu, null);
        //设置pop透明背景色
        contentView.getBackground().setAlpha(70);
        // The alpha value runs from 0 to 255, so 70 leaves the popup backdrop mostly see-through.
        jiagepxrel = (RecyclerView) contentView.findViewById(R.id.jiagepxrel);
        //设置listview
        jiagepxrel.setLayoutManager(new LinearLayoutManager(_mActivity));
        jiagepxrel.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getActivity(), R.color.texte6)));
        // Measuring with UNSPECIFIED makes the toolbar and btlayout report the height they want,
        // even before they have been laid out.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        toolbar.measure(w, h);
        int height = toolbar.getMeasuredHeight();
        toolbar.getMeasuredHeightAndState();
        toolbar.getHeight();
        btlayout.measure(w, h);
        int height2 = btlayout.getMeasuredHeight();
        // 点击背景关闭弹窗
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
            }
        });
        // The popup height is the value from Utils.getScreenSize minus the toolbar height, the
        // btlayout height and 70. For example, 1920 − (168 + 120 + 70) gives 1562.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(_mActivity)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenSize(_mActivity) - (height + height2 + 70))
                .create();
    }

    private void showPopView() {


        // A new adapter over the same poplist makes the rows show the names and tags just written
        // by onViewClicked.
        baseQuickAdapterpop = new BaseQuickAdapter<PopList, BaseViewHolder>(R.layout.popsel_item, poplist) {

            @Override
            protected void convert(final BaseViewHolder holder, final PopList data) {
                holder.setText(R.id.gaodaoditv, data.getName());

                // A checked option shows the pxgou1 tick and the highlight colour. Other options
                // hide the tick but keep its space.
                if (data.isTag()) {
                    holder.getView(R.id.pxgou1).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.gaodaoditv)).setTextColor(ContextCompat.getColor(_mActivity, R.color.titlebgcol));
                } else {
                    holder.getView(R.id.pxgou1).setVisibility(View.INVISIBLE);
                    ((TextView) holder.getView(R.id.gaodaoditv)).setTextColor(ContextCompat.getColor(_mActivity, R.color.textcol3b));
                }

                holder.getView(R.id.poplayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //根据排序类型赋值
                        if (holder.getAdapterPosition() == 0) {
                            order = "desc";
                        } else {
                            order = "asc";
                        }
                        // The loop also clears data's own tag, because data is one of poplist's
                        // entries. The clicked entry then becomes the only checked one, and its
                        // index goes into mbxlpos or mbxlpos2 so the tick comes back when that
                        // menu is reopened.
                        for (PopList item : poplist) {
                            item.setTag(false);
                        }
                        if (data.isTag()) {
                            data.setTag(false);
                        } else {
                            if (mbxltag == 0) {
                                mbxlpos = holder.getAdapterPosition();
                            } else {
                                mbxlpos2 = holder.getAdapterPosition();
                            }
                            data.setTag(true);
                        }
                        baseQuickAdapterpop.notifyDataSetChanged();
                        mCustomPopWindow.dissmiss();
                        //刷新
                        currentPage = 1;
                        gift_getGiftList();
                    }
                });
            }
        };

        jiagepxrel.setAdapter(baseQuickAdapterpop);
    }

    private void handleLogic(View contentView, int tag) {

    }


    private void showView(List<GiftGetCateGoryList.DataBeanX.DataBean> data) {
        // Replaces the whole drawer list with the new categories.
        baseQuickAdaptermean.setNewData(data);
    }

    private void showViewList(List<GiftGetGiftList.DataBeanX.DataBean> data) {
        // There are four cases. An empty page after the first ends load-more: for example, page 3
        // with 0 items calls loadMoreEnd. An empty first page clears the list. A first page with
        // data replaces the list. Any later page with data is appended. The first-page cases also
        // stop the refresh spinner.
        if (data.size() == 0 && currentPage > 1) {
            ToastUtils.show(R.string.sjjzw);
            baseQuickAdapter.loadMoreEnd();
        } else if (data.size() == 0 && currentPage == 1) {
            ToastUtils.show(R.string.wsj);
            baseQuickAdapter.setNewData(null);
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (currentPage == 1) {
            baseQuickAdapter.setNewData(data);
            baseQuickAdapter.removeAllFooterView();
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            baseQuickAdapter.addData(data);
            baseQuickAdapter.loadMoreComplete();
        }
    }

    //请求获取分类
    public void gift_getCategoryList() {
        // 创建请求.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        // Uses the same endpoint as the gift list. The service value selects the operation.
        request.add("service", "gift_getCategoryList");
        // Sends a fixed JSON string as cipherText. It is not built from the parentID field.
        request.add("cipherText", "{\"parentID\":\"001\"}");
        // add到请求队列中.
        request(4, request, this, false, false);
    }

    //请求获取积分礼品
    public void gift_getGiftList() {
        // 创建请求.
        Request<JSONObject> request = new FastJsonRequest(Constants.API.USER_REGISTER, RequestMethod.POST);
        request.add("service", "gift_getGiftList");
        // 用JSON序列化参数，避免搜索内容破坏JSON结构
        JSONObject params = new JSONObject(true);
        // String.valueOf turns a null field into the text "null" instead of throwing.
        params.put("parentID", String.valueOf(parentID));
        params.put("categoryID", String.valueOf(categoryID));
        // Each request asks for a fixed page size of 10 rows.
        params.put("pageRows", "10");
        params.put("currentPage", String.valueOf(currentPage));
        params.put("sort", String.valueOf(sort));
        params.put("order", String.valueOf(order));
        params.put("giftname", String.valueOf(giftname));
        request.add("cipherText", params.toJSONString());
        // add到请求队列中.
        request(5, request, this, false, false);
    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // The request code picks the response model. Only the code "0000" passes data to the view,
        // and any other code shows the server's msg.
        GiftGetCateGoryList info;
        GiftGetGiftList info2;
        try {
            switch (what) {
                case 4:
                    info = JSON.parseObject(response.get().toString(), GiftGetCateGoryList.class);
                    if (info.getCode().equals("0000")) {
                        showView(info.getData().getData());
                    } else {
                        ToastUtils.show(info.getMsg());
                    }
                    break;
                case 5:
                    info2 = JSON.parseObject(response.get().toString(), GiftGetGiftList.class);
                    if (info2.getCode().equals("0000")) {
                        showViewList(info2.getData().getData());
                    } else {
                        ToastUtils.show(info2.getMsg());
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailed(int what, Response<JSONObject> response) {
        // A failed request stops only the spinner. The list stays as it was and no message is
        // shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with all current filters.
        currentPage = 1;
        gift_getGiftList();
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage goes up before the request. showViewList reads the new value to decide
        // between adding rows and ending the load.
        currentPage++;
        gift_getGiftList();
    }
}

/*
 * Lists thirty fixed entries in a vertical RecyclerView, each with a time and a title, and tapping
 * any row posts a StartBrotherEvent carrying a new JcjDetailFragment. Views are bound by
 * ButterKnife in onCreateView. onViewCreated builds the data and calls initAdapter before
 * initEvent, an order that matters because initEvent attaches the item click listener to the
 * adapter initAdapter creates. onDestroyView releases the bindings.
 */
package com.brivelin.mjmk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.event.StartBrotherEvent;
import com.brivelin.mjmk.ui.model.JcjInfo;
import com.brivelin.mjmk.ui.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WjsjqListFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.wjsjq_list)
    RecyclerView wjsjqList;
    BaseQuickAdapter baseQuickAdapter;
    private List<JcjInfo> mjcjlist;
    Unbinder unbinder;

    public static WjsjqListFragment newInstance(){
        Bundle args = new Bundle();
        WjsjqListFragment fragment = new WjsjqListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.wjsjqlistfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wjsjqList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The divider is built with HORIZONTAL orientation, 0 and the white colour resolved from
        // the activity.
        wjsjqList.addItemDecoration(new RecycleViewDivider(_mActivity, LinearLayoutManager.HORIZONTAL, 0, ContextCompat.getColor(getActivity(),R.color.white)));
        mjcjlist=new ArrayList<JcjInfo>();
        // Indexes 0 to 3 get four fixed titles. Indexes 4 to 29 share one time and append the
        // index to a fixed title, so i=7 gives that title followed by "7".
        for(int i=0;i<30;i++){
            JcjInfo zbinfo=new JcjInfo();
            if(i==0){
                zbinfo.setTime("10:01");
                zbinfo.setTitle("民事纠纷");
            }else if(i==1){
                zbinfo.setTime("10:05");
                zbinfo.setTitle("群众纠纷");
            }else if(i==2){
                zbinfo.setTime("10:09");
                zbinfo.setTitle("举报纠纷");
            }else if(i==3){
                zbinfo.setTime("10:10");
                zbinfo.setTitle("群众举报");
            }else{
                zbinfo.setTime("10:10");
                zbinfo.setTitle("群众举报"+i);
            }
            // Inserting at index i appends, since indexes arrive in order.
            mjcjlist.add(i,zbinfo);
        }
        initAdapter();
        initEvent();
    }
    private void initAdapter() {
        baseQuickAdapter=new BaseQuickAdapter<JcjInfo, BaseViewHolder>(R.layout.wjsjqlist_item,mjcjlist) {
            @Override
            protected void convert(BaseViewHolder holder, JcjInfo item) {
                // The number shown is the adapter position plus one, so the first row reads "1".
                // Prefixing "" makes it a String, so the text overload of setText is used rather
                // than a resource-ID one.
                holder.setText(R.id.jcjtime,""+(holder.getAdapterPosition() + 1));
                holder.setText(R.id.jcjtitle, item.getTitle());
            }
        };
        wjsjqList.setAdapter(baseQuickAdapter);
    }
    private void initEvent(){
        // Sets the title text on the bar.
        mTitleBar.setTitleText("未接收警情");
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(),0); //强制隐藏键盘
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
        // Every row opens the same detail screen; the tapped position is not passed on.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Starting the fragment is left to whatever subscribes to StartBrotherEvent.
                EventBus.getDefault().post(new StartBrotherEvent(JcjDetailFragment.newInstance()));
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
        // Releases the bindings made in onCreateView; a second call throws in the binding class.
        unbinder.unbind();
    }
}

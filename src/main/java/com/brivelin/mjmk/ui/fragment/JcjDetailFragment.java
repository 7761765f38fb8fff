/*
 * Shows a horizontal timeline of four fixed steps, each a time and a label, in a RecyclerView,
 * under a title bar whose left button hides the keyboard and goes back. onCreateView binds the
 * views with ButterKnife; onViewCreated builds the step list and then calls initAdapter and
 * initEvent, both of which need those bound views; onDestroyView releases the bindings.
 * newInstance attaches an empty argument Bundle.
 */
package com.brivelin.mjmk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brivelin.mjmk.ui.model.TimeInfo;

import java.util.ArrayList;
import java.util.List;

public class JcjDetailFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.rvTrace)
    RecyclerView rvTrace;
    BaseQuickAdapter baseQuickAdapter;
    private List<TimeInfo> mjcjlist;
    /**
     * Set in onCreateView and released in onDestroyView; the two calls must stay paired per view.
     */
    Unbinder unbinder;

    public static JcjDetailFragment newInstance(){
        Bundle args = new Bundle();
        JcjDetailFragment fragment = new JcjDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.jcjdetailfragment, container, false);
        // Binding here fills mTitleBar and rvTrace before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        // Horizontal orientation lays the steps out left to right as a timeline.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTrace.setLayoutManager(linearLayoutManager);
        mjcjlist=new ArrayList<>();
        // The loop runs for i from 0 to 3, so the list ends up with four entries in step order.
        for(int i=0;i<4;i++){
            TimeInfo zbinfo=new TimeInfo();
            if(i==0){
                zbinfo.setJqtime("13:25");
                zbinfo.setJqinfo("接警");
            }else if(i==1){
                zbinfo.setJqtime("14:05");
                zbinfo.setJqinfo("派警");
            }else if(i==2){
                zbinfo.setJqtime("15:09");
                zbinfo.setJqinfo("出警");
            }else if(i==3){
                zbinfo.setJqtime("16:10");
                zbinfo.setJqinfo("到达");
            }else if(i==4){
                zbinfo.setJqtime("17:10");
                zbinfo.setJqinfo("反馈");
            }
            // Inserting at index i is the same as appending, because entries arrive in index
            // order.
            mjcjlist.add(i,zbinfo);

        }

        initAdapter();
        initEvent();
    }

    private void initAdapter() {
        // Each entry is drawn with the item_trace layout.
        baseQuickAdapter = new BaseQuickAdapter<TimeInfo, BaseViewHolder>(R.layout.item_trace, mjcjlist) {
            @Override
            protected void convert(BaseViewHolder holder, TimeInfo item) {
                // Position 3 is the last of the four entries, so only its hxtv view is hidden; the
                // else branch makes it visible again when a recycled holder is bound to an earlier
                // position.
                if (holder.getAdapterPosition() == 3) {
                    holder.getView(R.id.hxtv).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.hxtv).setVisibility(View.VISIBLE);
                }
            }
        };
        rvTrace.setAdapter(baseQuickAdapter);
    }
    private void initEvent(){
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // imm is inherited from BaseFragment; the keyboard is hidden before leaving so it
                // does not stay open over the previous screen.
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(),0); //强制隐藏键盘
                // Going back is left to the hosting activity's back handling.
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
        // Releases the bindings; a second unbind throws IllegalStateException in the binding
        // class.
        unbinder.unbind();
    }
}

/*
 * Success screen titled with a fixed message, whose finish button and left title button both empty
 * the whole fragment back stack. Views are bound in onCreateView and released in onDestroyView.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;

public class RegisterSucessFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.finish)
    Button finish;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static RegisterSucessFragment newInstance() {
        Bundle args = new Bundle();
        RegisterSucessFragment fragment = new RegisterSucessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registersucessfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar.setTitleText("操作成功");
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Reuses the finish action, so back from the title bar also empties the stack
                // instead of stepping back one page.
                onViewClicked();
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so nothing here touches mTitleBar or finish after the view is
        // gone.
        unbinder.unbind();
    }

    // 登录页是根页面，清空返回栈即回到登录页
    @OnClick(R.id.finish)
    public void onViewClicked() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, and the Immediate
        // form finishes the pops before it returns.
        _mActivity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}

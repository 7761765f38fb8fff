/*
 * First step of password recovery: it shows a titled screen with a radio group and a next button,
 * and pushes RegisterAndPassForgetFragment with mode 1 when next is tapped. Views are bound by
 * ButterKnife in onCreateView and released in onDestroyView, so the bound fields are valid only
 * between those two calls.
 */
package com.brivelin.mjmk.ui.fragment.dl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;

public class ForgetpswFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.typeselradio)
    RadioGroup typeselradio;
    @BindView(R.id.typeselradiobtn1)
    RadioButton typeselradiobtn1;
    @BindView(R.id.typeselradiobtn2)
    RadioButton typeselradiobtn2;
    @BindView(R.id.next_btn)
    Button nextBtn;
    /**
     * Holds the binding made in onCreateView; its unbind clears the view fields.
     */
    Unbinder unbinder;

    public static ForgetpswFragment newInstance() {
        Bundle args = new Bundle();
        ForgetpswFragment fragment = new ForgetpswFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgetpswfragment, container, false);
        // Binding has to happen before onViewCreated, which reads mTitleBar.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar.setTitleText("忘记密码");
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds none while it lives on without a view, e.g.
        // on the back stack; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        // start pushes onto the same activity's fragment stack, so back returns here.
        start(RegisterAndPassForgetFragment.newInstance(1));
    }
}

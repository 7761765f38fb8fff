/*
 * Shows one image, loaded from a path supplied at creation, in an ImageView under a title bar
 * whose left button goes back. newInstance stores the path, onCreateView inflates the layout and
 * binds the views, onViewCreated sets up the bar and starts the image load, and onDestroyView
 * releases the bindings. The bound views are only usable between the bind and the unbind.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.utils.GlideImgManager;

public class WdEwMFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.qrcodepath)
    ImageView qrcodepath;
    Unbinder unbinder;
    private String qrPath;

    /**
     * The path is assigned straight to the field, and the Bundle set as arguments stays empty.
     */
    public static WdEwMFragment newInstance(String qrPath) {
        Bundle args = new Bundle();
        WdEwMFragment fragment = new WdEwMFragment();
        fragment.qrPath = qrPath;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wdewmfragment, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleBar.setTitleText("我的二维码");
        // Only the left button does anything: it hands off to the host activity's back handling,
        // and the other three callbacks are empty.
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
        // The activity, the stored path and the bound ImageView are passed to the loader.
        GlideImgManager.loadImage(_mActivity, qrPath, qrcodepath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

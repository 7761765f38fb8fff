/*
 * Shows one notification, with its title in the title bar, its content as text, and the left title
 * button going back. The DataBean comes in through newInstance and is also kept in the arguments.
 */
package com.brivelin.mjmk.ui.fragment.first;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.model.CommonGetNotification;

public class MessageDetailFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    @BindView(R.id.messagedetail)
    TextView messagedetail;
    Unbinder unbinder;
    /**
     * Set in newInstance and set again from the arguments in onCreate; it must be non-null by
     * onViewCreated.
     */
    private CommonGetNotification.DataBean data;

    public static MessageDetailFragment newInstance(CommonGetNotification.DataBean data) {
        Bundle args = new Bundle();
        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.data = data;
        // Stored as Serializable so the bean comes back when the system recreates the fragment and
        // restores only its arguments.
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-reading here covers a fragment rebuilt through its no-argument constructor, where the
        // field starts empty.
        data = (CommonGetNotification.DataBean) getArguments().getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messagedetailfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads data filled in onCreate, which runs before the view exists.
        mTitleBar.setTitleText(data.getNOTIFICATION_TITLE());
        messagedetail.setText(data.getNOTIFICATION_CONTENT());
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
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}

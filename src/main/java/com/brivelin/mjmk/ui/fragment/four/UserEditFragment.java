/*
 * Shows one editable text field under a title chosen by the caller, and on confirm returns the
 * typed text to the previous screen in a result Bundle. newInstance stores the title in the
 * arguments. onCreateView reads it back to set the title bar and, for one title, a numeric
 * keyboard. The right title-bar button uses the same title to pick the Bundle key, while the left
 * button leaves without setting a result.
 */
package com.brivelin.mjmk.ui.fragment.four;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.BaseFragment;
import com.brivelin.mjmk.ui.view.CleanableEditText;

public class UserEditFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    BGATitleBar mTitleBar;
    Unbinder unbinder;
    @BindView(R.id.cleanedit)
    CleanableEditText cleanedit;
    private String title;

    public static UserEditFragment newInstance(String title) {
        Bundle args = new Bundle();
        UserEditFragment fragment = new UserEditFragment();
        fragment.title=title;
        args.putString("title",title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usereditfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reading the title from the arguments, instead of relying on the field set in
        // newInstance, keeps it after the fragment is recreated from its arguments. A missing key
        // would make title null, and the equals calls below would then throw.
        title=getArguments().getString("title");
        mTitleBar.setTitleText(title);
        if(title.equals("邮编编辑")){
            // Only the title whose text is stored under key "yb" switches the field to digits;
            // every other title keeps the input type from the layout.
            cleanedit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvent();
    }

    private void initEvent() {
        mTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Hides the soft keyboard before leaving so it does not stay open over the
                // previous screen.
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                imm.hideSoftInputFromWindow(mTitleBar.getWindowToken(), 0);
                Bundle bundle =new Bundle();
                // The key comes from the title. A title that matches none of the five strings
                // still sends an empty Bundle with RESULT_OK. Two different titles both write
                // "yhname", so the receiver cannot tell them apart by key.
                if(title.equals("账号编辑")){
                    bundle.putString("yhzh",cleanedit.getText().toString());
                }
                else if(title.equals("姓名编辑")){
                    bundle.putString("yhname",cleanedit.getText().toString());
                }
                else if(title.equals("邮编编辑")){
                    bundle.putString("yb",cleanedit.getText().toString());
                }else if(title.equals("商家名称")){
                    bundle.putString("yhname",cleanedit.getText().toString());
                }else if(title.equals("商家账号")){
                    bundle.putString("yhsjzh",cleanedit.getText().toString());
                }
                // The result is set before onBackPressed pops this fragment, so it is in place
                // when the fragment leaves.
                setFragmentResult(RESULT_OK,bundle);
                _mActivity.onBackPressed();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });

    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws IllegalStateException, as the
        // binding's unbind shows.
        unbinder.unbind();
    }

}

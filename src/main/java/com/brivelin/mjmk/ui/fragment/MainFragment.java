/*
 * Shows three tab fragments in one container and switches between them on tab clicks. All three
 * are loaded at once with the first one visible. current tracks the shown index, and onClick uses
 * it to hide the old tab and show the new one.
 */
package com.brivelin.mjmk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.first.FirstTabFragment;
import com.brivelin.mjmk.ui.fragment.four.FourTabFragment;
import com.brivelin.mjmk.ui.fragment.third.ThirdTabFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 登录后的主页: 底部三个标签, 首页 / 附近 / 我的.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    private final SupportFragment[] mFragments = new SupportFragment[3];
    /**
     * Index i here matches mFragments[i], and onClick relies on that pairing.
     */
    private final int[] mTabIds = {R.id.tab_first, R.id.tab_third, R.id.tab_four};
    /**
     * Starts at 0, matching the show position passed to loadMultipleRootFragment.
     */
    private int current;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mainfragment, container, false);
        for (int id : mTabIds) {
            view.findViewById(id).setOnClickListener(this);
        }
        mFragments[0] = FirstTabFragment.newInstance();
        mFragments[1] = ThirdTabFragment.newInstance();
        mFragments[2] = FourTabFragment.newInstance();
        loadMultipleRootFragment(R.id.fl_tab_container, 0, mFragments);
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabIds.length; i++) {
            // A click on the tab already shown does nothing; e.g. with current 0, tapping
            // tab_third gives i=1, shows mFragments[1], hides mFragments[0] and sets current to 1.
            if (mTabIds[i] == v.getId() && i != current) {
                showHideFragment(mFragments[i], mFragments[current]);
                current = i;
            }
        }
    }
}

// Stand-in for the Fragmentation library's SupportFragment: start() puts a screen on top, Back returns.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment {
    public static final int RESULT_OK = Activity.RESULT_OK;

    protected SupportActivity _mActivity;

    SupportFragment resultTarget;
    int requestCode;
    int resultCode = Activity.RESULT_CANCELED;
    Bundle resultData;
    private boolean lazyInited;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) {
            lazyInit(savedInstanceState);
        }
        // Runs at once, with no enter animation; in the library it follows the end of the screen's
        // enter animation.
        onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyInit(null);
        }
    }

    private void lazyInit(Bundle savedInstanceState) {
        if (!lazyInited) {
            lazyInited = true;
            onLazyInitView(savedInstanceState);
        }
    }

    /**
     * Called once, the first time the screen is visible.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Called once the screen has entered.
     */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        SupportFragment top = topOf(fm);
        if (top != null) {
            ft.hide(top);
        }
        // Added to this fragment's own container with no animation and no launch mode; the library
        // animates the change and offers launch modes.
        ft.add(getId(), toFragment).addToBackStack(null).commit();
        fm.executePendingTransactions();
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.resultTarget = this;
        toFragment.requestCode = requestCode;
        start(toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i]);
            if (i != showPosition) {
                ft.hide(toFragments[i]);
            }
        }
        ft.commit();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        getChildFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commit();
    }

    /**
     * The visible screen added last to a manager.
     */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }
}

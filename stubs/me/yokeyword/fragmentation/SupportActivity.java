// Stand-in for the Fragmentation library's SupportActivity: holds the stack of started screens.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, toFragment).commit();
    }

    /**
     * Back closes the screen on top and hands its result to the screen that started it for one.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            finish();
            return;
        }
        SupportFragment top = SupportFragment.topOf(fm);
        fm.popBackStackImmediate();
        if (top != null && top.resultTarget != null) {
            top.resultTarget.onFragmentResult(top.requestCode, top.resultCode, top.resultData);
        }
    }
}

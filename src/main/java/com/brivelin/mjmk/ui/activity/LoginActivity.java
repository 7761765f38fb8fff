/*
 * Hosts the login flow by inflating a container layout and, on first creation only, placing
 * LoginFragment in it as the root fragment.
 */
package com.brivelin.mjmk.ui.activity;

import android.os.Bundle;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.dl.LoginFragment;

import me.yokeyword.fragmentation.SupportActivity;

public class LoginActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // On recreation the fragment manager restores the existing stack, so loading the root
        // again would stack a second LoginFragment.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, LoginFragment.newInstance());
        }
    }
}

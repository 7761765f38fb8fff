/*
 * Holds the running Application in a static field set in onCreate, and hands it to ToastUtils
 * before any activity starts.
 */
package com.brivelin.mjmk.ui;

import android.app.Application;

import com.brivelin.mjmk.ui.utils.ToastUtils;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
    }
}

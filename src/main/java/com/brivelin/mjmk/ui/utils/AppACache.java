/*
 * Stores string pairs in the private SharedPreferences file named AppACache; each get call builds
 * a new wrapper over that same file.
 */
package com.brivelin.mjmk.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值缓存，存放在应用私有的 SharedPreferences 中，重启后仍在（登录状态保存在这里）。
 */
public class AppACache {
    private final SharedPreferences sp;

    private AppACache(Context context) {
        sp = context.getSharedPreferences("AppACache", Context.MODE_PRIVATE);
    }

    public static AppACache get(Context context) {
        return new AppACache(context.getApplicationContext());
    }

    public void put(String key, String value) {
        // commit() writes synchronously and blocks the caller; a null value removes the key.
        sp.edit().putString(key, value).commit();
    }

    public String getAsString(String key) {
        return sp.getString(key, null);
    }
}

/*
 * Shows short messages through one reused Toast, tied to a Context held in a static field.
 */
package com.brivelin.mjmk.ui.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.brivelin.mjmk.ui.MyApplication;

public class ToastUtils {

    /**
     * Set from MyApplication's instance when the class loads; init can replace it later.
     */
    private static Context sContext = MyApplication.getInstance().getApplicationContext();
    /**
     * Shared so a new message updates the Toast already created instead of stacking another one.
     */
    private static Toast sToast;

    private static final String TAG = ToastUtils.class.getSimpleName();

    /**
     * 初始化，在Application里初始化就OK啦
     */
    public static void init(Context context) {
        sContext = context;
    }

    public static void cancel(){
        if (sToast != null) {
            sToast.cancel();
        }
    }

    /**
     * show a toast message
     */
    public static void show(CharSequence text) {
        if (sContext == null) {
            Log.e(TAG, "uninitialized");
            return;
        }
        // Null or empty text is logged and dropped before any Toast is made.
        if (TextUtils.isEmpty(text)) {
            Log.e(TAG, "is empty");
            return;
        }
        int duration = Toast.LENGTH_SHORT;
        // Text over seven characters shows long: five characters stays LENGTH_SHORT, eight
        // switches to LENGTH_LONG.
        if (text != null && text.length() > 7) {
            duration = Toast.LENGTH_LONG;
        }
        if (sToast == null) {
            sToast = Toast.makeText(sContext, text, duration);
        } else {
            sToast.setDuration(duration);
            sToast.setText(text);
        }
        sToast.show();
    }

    /**
     * show a toast message
     */
    public static void show(@StringRes int id) {
        if (sContext == null) {
            Log.e(TAG, "uninitialized");
            return;
        }
        // Resolves the resource through sContext and passes it on, so the same empty and length
        // rules apply.
        CharSequence text = sContext.getText(id);
        show(text);
    }
}

/*
 * Checks text input for content and opens the userInfo_sp preferences through another package's
 * context.
 */
package com.brivelin.mjmk.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

public class CommonUtil {

    public static final String PREFERENCE_PACKAGE = "android.ancheng.market";
    public static int MODE = Context.MODE_PRIVATE;
    public static final String USERINFO_SP = "userInfo_sp";
    public static final String LOGIN_SP = "login_sp";

    /**
     * True only for non-null text with a non-space character: null, "" and "  " all give false, "
     * a " gives true.
     */
    public static boolean isnotnull(String strcontent) {
        return (strcontent != null &&  strcontent.trim().length() > 0 );
    }
    public static boolean isnotnull(EditText strcontent) {
        return (strcontent != null && isnotnull(strcontent.getEditableText().toString()) );
    }


    public static SharedPreferences getUserInfo_Sp(Context context) {
        Context tpContext;
        try {
            // If that package is not installed the call throws, the trace is printed and null is
            // returned, so callers must null-check.
            tpContext = context.createPackageContext(PREFERENCE_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return tpContext.getSharedPreferences(USERINFO_SP, MODE);
    }
}

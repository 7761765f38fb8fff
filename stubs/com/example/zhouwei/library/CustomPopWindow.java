// Stand-in for the CustomPopWindow library: a PopupWindow built from a view, optionally dimming the screen behind it.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow mPopupWindow;
    private final Window mDimWindow;
    private final float mDimAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // Always focusable, and outside touches dismiss it; the library's builder lets both be
        // chosen.
        mPopupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mDimWindow = builder.bgDark && builder.context instanceof Activity ? ((Activity) builder.context).getWindow() : null;
        mDimAlpha = builder.bgDarkAlpha;
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        setWindowAlpha(mDimAlpha);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(mDimAlpha);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (mDimWindow != null) {
            WindowManager.LayoutParams lp = mDimWindow.getAttributes();
            lp.alpha = alpha;
            mDimWindow.setAttributes(lp);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean bgDark;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            bgDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}

// Stand-in for the hankkin library's ScrollViewContainer: two pages; dragging up past the end of the first shows the second, dragging down from the top of the second shows the first again.
package com.hankkin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ScrollViewContainer extends FrameLayout {
    private int mPage;
    private float mDownY;
    private boolean mAtEdge;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showPage(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getChildCount() > 1) {
            int direction = mPage == 0 ? 1 : -1;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
                mAtEdge = !getChildAt(mPage).canScrollVertically(direction);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mAtEdge
                    && (mDownY - ev.getY()) * direction > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                showPage(1 - mPage);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showPage(int page) {
        mPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
        }
    }
}

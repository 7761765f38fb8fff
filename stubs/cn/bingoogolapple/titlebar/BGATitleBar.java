// Stand-in for the BGATitleBar library: a title bar (back item, title, two right items) whose taps call the Delegate.
package cn.bingoogolapple.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BGATitleBar extends RelativeLayout {
    private final TextView mTitleCtv;
    private Delegate mDelegate;

    public BGATitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFE8453C);
        }
        setMinimumHeight(dp(48));
        String left = attr(attrs, "bgatitlebar_leftText");
        TextView leftCtv = item(left == null ? "<" : left, ALIGN_PARENT_LEFT, 0);
        mTitleCtv = item(attr(attrs, "bgatitlebar_titleText"), CENTER_IN_PARENT, 0);
        TextView rightCtv = item(attr(attrs, "bgatitlebar_rightText"), ALIGN_PARENT_RIGHT, 0);
        rightCtv.setId(generateViewId());
        TextView rightSecondaryCtv = item(attr(attrs, "bgatitlebar_rightSecondaryText"), LEFT_OF, rightCtv.getId());

        leftCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickLeftCtv();
        });
        mTitleCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickTitleCtv();
        });
        rightCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickRightCtv();
        });
        rightSecondaryCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickRightSecondaryCtv();
        });
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
        mTitleCtv.setVisibility(VISIBLE);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    // 属性在运行时按名字查找（declare-styleable BGATitleBar，format="string"）
    private String attr(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private TextView item(CharSequence text, int verb, int anchor) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(verb, anchor == 0 ? TRUE : anchor);
        lp.alignWithParent = true;
        addView(tv, lp);
        return tv;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }
}

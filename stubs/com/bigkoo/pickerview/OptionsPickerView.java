// Stand-in for Android-PickerView's OptionsPickerView: a dialog with one list per level and a confirm button.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView {
    private final Builder mBuilder;
    private final int[] mSelected = new int[3];
    private final ListView[] mLevels = new ListView[3];
    private List[] mItems;
    private boolean mLinked;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    // 联动：list2.get(o1) 是第二级，list3.get(o1).get(o2) 是第三级
    public void setPicker(List list1, List list2, List list3) {
        mItems = new List[]{list1, list2, list3};
        mLinked = true;
    }

    // 不联动：三级各自独立
    public void setNPicker(List list1, List list2, List list3) {
        mItems = new List[]{list1, list2, list3};
        mLinked = false;
    }

    /**
     * Android-PickerView shows wheel views with cancel and confirm buttons; this shows three
     * ListViews in a plain Dialog with only a confirm Button, which otherwise closes by back or,
     * when outSideCancelable, an outside touch.
     */
    public void show() {
        Context context = mBuilder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(mBuilder.title);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);

        LinearLayout row = new LinearLayout(context);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            ListView list = new ListView(context);
            list.setDivider(new ColorDrawable(mBuilder.dividerColor));
            list.setDividerHeight(1);
            list.setOnItemClickListener((parent, view, position, id) -> {
                mSelected[level] = position;
                for (int j = level + 1; mLinked && j < 3; j++) {
                    mSelected[j] = 0;
                }
                mLevels[level].invalidateViews();
                refresh(mLinked ? level + 1 : 3);
            });
            mLevels[i] = list;
            row.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(row);

        final Dialog dialog = new Dialog(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            mBuilder.listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
        });
        root.addView(confirm);

        refresh(0);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        dialog.show();
    }

    private List levelItems(int level) {
        List items = mItems[level];
        if (mLinked && items != null && level > 0) {
            items = (List) items.get(mSelected[0]);
            if (level == 2) {
                items = (List) items.get(mSelected[1]);
            }
        }
        return items;
    }

    private void refresh(int fromLevel) {
        for (int i = fromLevel; i < 3; i++) {
            final int level = i;
            List items = levelItems(i);
            mLevels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null) {
                continue;
            }
            mLevels[i].setAdapter(new ArrayAdapter<Object>(mBuilder.context, 0, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                    tv.setText(name(getItem(position)));
                    tv.setTextSize(mBuilder.contentTextSize);
                    tv.setTextColor(position == mSelected[level] ? mBuilder.textColorCenter : Color.GRAY);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(0, 16, 0, 16);
                    return tv;
                }
            });
        }
    }

    // 显示 getName()，没有就用 toString()
    private static String name(Object item) {
        // Android-PickerView labels items by getPickerViewText() when they implement its
        // IPickerViewData, else toString(); this stub calls any public getName() by reflection.
        try {
            return String.valueOf(item.getClass().getMethod("getName").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}

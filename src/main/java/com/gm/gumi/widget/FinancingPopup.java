/*
 * Builds a small vertical dropdown menu in code, with no layout file, offering three actions on a
 * financing agreement. The constructor creates one clickable TextView per label. Each click
 * dismisses the popup and then reports a 1-based choice to whatever listener is set at that
 * moment. Callers get an instance through getInstance, optionally set a listener, then call show
 * with an anchor view.
 */
package com.gm.gumi.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 融资协议"更多操作"菜单: 1 提取利润, 2 追加保证金, 3 申请结算. A choice closes the popup and is
 * passed to the OnSelectListener.
 */
public class FinancingPopup extends PopupWindow {

    private OnSelectListener onSelectListener;

    public static FinancingPopup getInstance(Activity activity) {
        return new FinancingPopup(activity);
    }

    private FinancingPopup(Activity activity) {
        // Passing focusable as true lets the popup take key and touch events. Together with the
        // non-null background and the outside-touchable setting below, this lets a tap outside or
        // the back key close it.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout menu = (LinearLayout) getContentView();
        menu.setOrientation(LinearLayout.VERTICAL);
        String[] items = {"提取利润", "追加保证金", "申请结算"};
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                activity.getResources().getDisplayMetrics());
        for (int i = 0; i < items.length; i++) {
            // Choices are numbered from 1, so the second item, 追加保证金, reports 2.
            final int choice = i + 1;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(choice);
                    }
                }
            });
            menu.addView(item);
        }
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnSelectListener {
        void onSelect(int choice);
    }
}

/*
 * Binds PatterLockSettingActivity's switch icon and reset row to the layout and sends clicks on
 * both to its onViewClicked, which branches on the view id. Both views are required, so binding
 * fails when either id is missing. unbind nulls the fields, removes the click listeners and throws
 * if called twice.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class PatterLockSettingActivity_ViewBinding<T extends PatterLockSettingActivity> implements Unbinder {
    protected T target;

    private View switchClickView;
    private View resetClickView;

    public PatterLockSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_enable, "field 'ivEnable' and method 'onViewClicked'");
        target.ivEnable = Utils.castView(view, R.id.iv_enable, "field 'ivEnable'", ImageView.class);
        switchClickView = view;
        // Debouncing drops a repeat tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset_gesture_pwd, "field 'llResetGesturePwd' and method 'onViewClicked'");
        target.llResetGesturePwd = Utils.castView(view, R.id.ll_reset_gesture_pwd, "field 'llResetGesturePwd'", LinearLayout.class);
        resetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivEnable = null;
        target.llResetGesturePwd = null;

        switchClickView.setOnClickListener(null);
        switchClickView = null;
        resetClickView.setOnClickListener(null);
        resetClickView = null;

        this.target = null;
    }
}

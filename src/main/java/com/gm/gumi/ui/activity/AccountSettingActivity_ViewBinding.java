/*
 * Binds AccountSettingActivity's views. The constructor looks up each required view in the source
 * view, stores the typed ones in the activity's fields and attaches click listeners that forward
 * to onViewClicked. Seven views get listeners and six become fields; the gesture row and the exit
 * button are both. unbind reverses this by clearing the fields and detaching every listener. A
 * second unbind throws because target is already null.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class AccountSettingActivity_ViewBinding <T extends AccountSettingActivity> implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each view with a listener is kept so that unbind can remove that listener.
     */
    private View gesturePwdView;
    private View exitView;
    private View priceRefreshView;
    private View changeLoginPwdView;
    private View withdrawPwdView;
    private View cleanCacheView;
    private View checkVersionView;

    public AccountSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with the given description when the id is not in the layout, so
        // each of these ids must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.ll_gesture_pwd, "field 'llGesturePwd' and method 'onViewClicked'");
        // castView checks that the view is a LinearLayout before it is assigned.
        target.llGesturePwd = Utils.castView(view, R.id.ll_gesture_pwd, "field 'llGesturePwd'", LinearLayout.class);
        gesturePwdView = view;
        // The debouncing listener drops extra clicks that arrive while one is being handled. It
        // passes the clicked view on, so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Status and label views are only looked up and get no listener.
        target.tvGesturePwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_gesture_pwd_status, "field 'tvGesturePwdStatus'",
                TextView.class);
        target.tvWithdrawPwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pwd_status, "field 'tvWithdrawPwdStatus'",
                TextView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The price-refresh, login-password, withdrawal-password, clear-cache and version rows
        // have listeners but no field in the activity.
        view = Utils.findRequiredView(source, R.id.ll_price_refresh_frequency, "method 'onViewClicked'");
        priceRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_login_pwd, "method 'onViewClicked'");
        changeLoginPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdraw_pwd, "method 'onViewClicked'");
        withdrawPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onViewClicked'");
        cleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_new_version, "method 'onViewClicked'");
        checkVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T t = target;
        // target is null only after an earlier unbind.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.llGesturePwd = null;
        t.tvGesturePwdStatus = null;
        t.tvWithdrawPwdStatus = null;
        t.tvCacheSize = null;
        t.tvCurrentVersion = null;
        t.btnExit = null;

        // Detaching the listeners stops a late click from reaching the activity after it is
        // unbound.
        gesturePwdView.setOnClickListener(null);
        gesturePwdView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        priceRefreshView.setOnClickListener(null);
        priceRefreshView = null;
        changeLoginPwdView.setOnClickListener(null);
        changeLoginPwdView = null;
        withdrawPwdView.setOnClickListener(null);
        withdrawPwdView = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
        checkVersionView.setOnClickListener(null);
        checkVersionView = null;

        target = null;
    }
}

/*
 * Binds ImproveUserInosActivity's fields to views in its layout and routes clicks on six of them
 * to the one onViewClicked(View) handler, which branches on the view id. Each clickable view is
 * also kept in its own field so unbind can remove its listener after nulling the activity's
 * fields. Clicks pass through Butter Knife's DebouncingOnClickListener, which ignores further
 * clicks until it re-enables itself on a later pass of the main thread.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class ImproveUserInosActivity_ViewBinding<T extends ImproveUserInosActivity> implements Unbinder {
    /**
     * Activity that receives the views and the clicks. It is null after unbind, which marks this
     * binding as cleared.
     */
    protected T target;

    /**
     * Held only so unbind can detach the click listener. The five view fields below serve the same
     * purpose for their own rows.
     */
    private View avatarView;

    private View realNameAuthView;

    private View bankCardView;

    private View mobilePhoneBindStatusView;

    private View accountSettingView;

    private View exitView;

    /**
     * target is final so the anonymous listeners can call back into it.
     */
    public ImproveUserInosActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent. castView then
        // checks that the view is an ImageView before it is stored.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        avatarView = view;
        // The clicked view is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and type-checked in a single call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvRealNameAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_auth_status, "field 'tvRealNameAuthStatus'", TextView.class);
        // The real-name row's whole layout is the click target, so a tap anywhere on the row
        // reaches the handler.
        view = Utils.findRequiredView(source, R.id.ll_real_name_auth, "field 'llRealNameAuth' and method 'onViewClicked'");
        target.llRealNameAuth = Utils.castView(view, R.id.ll_real_name_auth, "field 'llRealNameAuth'", LinearLayout.class);
        realNameAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBankCardBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_bind_status, "field 'tvBankCardBindStatus'", TextView.class);
        // The bank-card row follows the same pattern: the same handler, with the layout as the
        // click target.
        view = Utils.findRequiredView(source, R.id.ll_banck_card, "field 'llBanckCard' and method 'onViewClicked'");
        target.llBanckCard = Utils.castView(view, R.id.ll_banck_card, "field 'llBanckCard'", LinearLayout.class);
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        // For the phone row, the bind-status text itself takes the click. The surrounding
        // llMobilePhoneBind layout is only stored, a few lines below.
        view = Utils.findRequiredView(source, R.id.tv_mobile_phone_bind_status, "field 'tvMobilePhoneBindStatus' and method 'onViewClicked'");
        target.tvMobilePhoneBindStatus = Utils.castView(view, R.id.tv_mobile_phone_bind_status, "field 'tvMobilePhoneBindStatus'", TextView.class);
        mobilePhoneBindStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMobilePhoneBind = Utils.findRequiredViewAsType(source, R.id.ll_mobile_phone_bind, "field 'llMobilePhoneBind'", LinearLayout.class);
        target.tvAccountSetting = Utils.findRequiredViewAsType(source, R.id.tv_account_setting, "field 'tvAccountSetting'", TextView.class);
        // The account-setting row's layout takes the click, while tvAccountSetting inside it is
        // only stored.
        view = Utils.findRequiredView(source, R.id.ll_account_setting, "field 'llAccountSetting' and method 'onViewClicked'");
        target.llAccountSetting = Utils.castView(view, R.id.ll_account_setting, "field 'llAccountSetting'", LinearLayout.class);
        accountSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exit button is bound like the rows and shares their handler.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        target.ivAvatar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvLevel = null;
        target.tvRealNameAuthStatus = null;
        target.llRealNameAuth = null;
        target.tvBankCardBindStatus = null;
        target.llBanckCard = null;
        target.tvMobilePhone = null;
        target.tvMobilePhoneBindStatus = null;
        target.llMobilePhoneBind = null;
        target.tvAccountSetting = null;
        target.llAccountSetting = null;
        target.btnExit = null;

        // Removing each listener breaks the path from the view back to the activity through its
        // anonymous listener class.
        avatarView.setOnClickListener(null);
        avatarView = null;

        realNameAuthView.setOnClickListener(null);
        realNameAuthView = null;

        bankCardView.setOnClickListener(null);
        bankCardView = null;

        mobilePhoneBindStatusView.setOnClickListener(null);
        mobilePhoneBindStatusView = null;

        accountSettingView.setOnClickListener(null);
        accountSettingView = null;

        exitView.setOnClickListener(null);
        exitView = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}

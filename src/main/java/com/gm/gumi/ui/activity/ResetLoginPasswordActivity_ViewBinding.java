/*
 * Binds ResetLoginPasswordActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's package-visible fields, and routes clicks on the SMS and confirm
 * buttons to onViewClicked. The two button views are also kept here so unbind can remove their
 * listeners. unbind nulls the fields and listeners, and a second call throws.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.TimeCountButton;

public class ResetLoginPasswordActivity_ViewBinding<T extends ResetLoginPasswordActivity> implements Unbinder {
    protected T target;

    private View btnGetSmsAuthCodeView;

    private View btnConfirmView;

    public ResetLoginPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        target.etSmsSuthCode = Utils.findRequiredViewAsType(source, R.id.et_sms_auth_code, "field 'etSmsSuthCode'", EditText.class);
        // findRequiredView throws, naming the field and method, when the layout lacks the id;
        // castView then requires the view to be a TimeCountButton.
        view = Utils.findRequiredView(source, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode' and method 'onViewClicked'");
        target.btnGetSmsAuthCode = Utils.castView(view, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode'", TimeCountButton.class);
        btnGetSmsAuthCodeView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.rlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_phone_number, "field 'rlPhoneNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhoneNumber = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.etSmsSuthCode = null;
        target.btnGetSmsAuthCode = null;
        target.btnConfirm = null;
        target.etPhoneNumber = null;
        target.rlPhoneNumber = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference target.
        btnGetSmsAuthCodeView.setOnClickListener(null);
        btnGetSmsAuthCodeView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        this.target = null;
    }
}

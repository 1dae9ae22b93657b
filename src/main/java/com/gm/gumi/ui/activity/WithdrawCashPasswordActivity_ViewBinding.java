/*
 * Connects WithdrawCashPasswordActivity's view fields to the layout and routes clicks on its two
 * buttons to onViewClicked; unbind reverses all of it.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.TimeCountButton;

/**
 * WithdrawCashPasswordActivity_ViewBinding - 控制器绑定layout布局
 * 告诉接口将view绑定到对应的变量
 */
public class WithdrawCashPasswordActivity_ViewBinding<T extends WithdrawCashPasswordActivity> implements Unbinder
{
    protected T target;

    private View viewGetSmsAuthCode;
    private View viewConfirm;

    /**
     * Each lookup is required: a missing id or a view of the wrong type fails here, and the error
     * names the field, so layout mismatches surface at bind time.
     */
    public WithdrawCashPasswordActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        target.etSmsSuthCode = Utils.findRequiredViewAsType(source, R.id.et_sms_auth_code, "field 'etSmsSuthCode'", EditText.class);
        // The raw view is also kept in its own field, so unbind can remove the listener after the
        // target's fields are cleared.
        View view = Utils.findRequiredView(source, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode' and method 'onViewClicked'");
        target.btnGetSmsAuthCode = Utils.castView(view, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode'", TimeCountButton.class);
        viewGetSmsAuthCode = view;
        // The debouncing listener drops rapid repeat taps, so onViewClicked is not invoked twice
        // for one burst.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvPhoneNumber = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.etSmsSuthCode = null;
        target.btnGetSmsAuthCode = null;
        target.btnConfirm = null;

        viewGetSmsAuthCode.setOnClickListener(null);
        viewGetSmsAuthCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        this.target = null;
    }
}

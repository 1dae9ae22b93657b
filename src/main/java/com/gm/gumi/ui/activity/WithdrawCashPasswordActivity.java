/*
 * Runs the screen that sets the withdrawal password. initData shows the phone number the SMS code
 * is sent to and reads the tag extra. Button clicks either ask the presenter to send an SMS code
 * or validate the form and submit it. setLoading, onSendSmsResult and onPasswordReset are the
 * result callbacks; a successful reset returns RESULT_OK and closes the screen.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.presenter.WithdrawCashPasswordPresenter;
import com.gm.gumi.widget.TimeCountButton;

/**
 * Description：提现密码 - Controller
 */
public class WithdrawCashPasswordActivity extends BaseMvpActivity<WithdrawCashPasswordPresenter> {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.et_sms_auth_code)
    EditText etSmsSuthCode;
    @BindView(R.id.btn_get_sms_auth_code)
    TimeCountButton btnGetSmsAuthCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Intent intent;
    private String phoneNumber;         //手机号
    private String acpassword;          //提现密码
    private String passwordAgain;       //再次输入的密码
    private String smsAuthCode;         //短信验证码
    private int type;                   //为1时不传手机号

    @Override
    public WithdrawCashPasswordPresenter createPresenter() {
        // Called lazily by the base class's getPresenter, which then attaches this view.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_withdraw_cash_password;
    }

    public WithdrawCashPasswordPresenter newPresenter() {
        return new WithdrawCashPasswordPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.set_withdraw_pwd_hint);
        intent = getIntent();
        try {
            // The default 1 means a missing tag extra submits without the phone number.
            type = intent.getIntExtra("tag", 1);
        } catch (Exception e) {

        }

        // The number is read once here and is the same value sent on submit when type is not 1.
        phoneNumber = LoginUser.getInstance().getPhoneNumber();
        tvPhoneNumber.setText(getString(R.string.sms_auth_code_will_send_to) + phoneNumber);

    }

    @OnClick({R.id.btn_get_sms_auth_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                attemptSetPassword();
                break;

            case R.id.btn_get_sms_auth_code:
                // Sending does not start the countdown; that waits for a successful
                // onSendSmsResult.
                getPresenter().sendSmsCode(1);
                break;
        }
    }

    /**
     * 验证设置提现密码
     *
     */
    private void attemptSetPassword() {
        // All three fields are trimmed, so surrounding spaces count neither toward the length nor
        // toward the match.
        smsAuthCode = etSmsSuthCode.getText().toString().trim();
        acpassword = etPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();

        // Checks run in order and stop at the first failure, focusing the offending field: empty
        // password, length outside 6 to 32, mismatch, then empty SMS code. For example, a matching
        // 5-character password still fails on length.
        if (TextUtils.isEmpty(acpassword)) {
            showToast("请输入密码");
            etPassword.requestFocus();

        } else if (acpassword.length() < 6 || acpassword.length() > 32) {
            showToast("密码长度必须在6~32之间");
            etPassword.requestFocus();

        } else if (!acpassword.equals(passwordAgain)) {
            showToast("再次输入密码不一致");
            etPasswordAgain.requestFocus();

        } else if (TextUtils.isEmpty(smsAuthCode)) {
            showToast("请输入短信验证码");
            etSmsSuthCode.requestFocus();

        } else {
            // type 1 sends null in place of the phone number; any other tag value sends the number
            // shown on screen.
            if (type == 1) {
                getPresenter().updateWithdrawCashPassword(acpassword, smsAuthCode, null);
            } else {
                getPresenter().updateWithdrawCashPassword(acpassword, smsAuthCode, phoneNumber);
            }
        }
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // Passes no message, so the dialog shows without one.
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    /**
     * Result of sending the SMS code. The countdown starts only after a successful send.
     */
    public void onSendSmsResult(boolean isSuccess, int statusCode, String msg) {
        if (isSuccess) {
            btnGetSmsAuthCode.start();
            showToast(TextUtils.isEmpty(msg) ? "短信验证码已发送" : msg);
        } else {
            showToast("code = " + statusCode + ", " + msg);
        }
    }

    /**
     * Result of setting the withdrawal password. Success returns RESULT_OK and closes the screen.
     */
    public void onPasswordReset(boolean isSuccess, int statusCode, String msg) {
        if (isSuccess) {
            showToast(TextUtils.isEmpty(msg) ? "提现密码设置成功" : msg);
            // The launching intent is returned as the result data.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("code = " + statusCode + ", " + msg);
        }
    }

}

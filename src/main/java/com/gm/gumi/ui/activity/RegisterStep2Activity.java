/*
 * Reads the phone number and SMS code from the launching intent, then checks a password typed
 * twice. If the check passes, it launches RegisterStep3Activity with the number, the code and the
 * password. No presenter is involved; createPresenter returns null.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;

public class RegisterStep2Activity extends BaseActivity {

    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_password_again) EditText etPasswordAgain;
    @BindView(R.id.btn_next_step) Button btnNextStep;

    private Intent intent;
    private String phoneNumber;
    private String smsAuthCode;
    private String password;
    private String passwordAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step_two;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.register);

        intent = getIntent();
        try {
            // getStringExtra returns null for a missing key. In that case the fields stay null and
            // are forwarded to the next step as null.
            phoneNumber = intent.getStringExtra("PHONE_NUMBER");
            smsAuthCode = intent.getStringExtra("SMS_AUTH_CODE");
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        submitPassword();
    }

    private void submitPassword() {
        password = etPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();

        // These are the same rules as the first registration screen, applied to trimmed text.
        // Empty fails first; then length must be 6 to 32, so "12345" fails and "123456" passes;
        // then the second entry must match.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            etPassword.requestFocus();
        } else if (password.length() < 6 || password.length() > 32) {
            showToast("密码长度必须在6~32之间");
            etPassword.requestFocus();
        } else if (!password.equals(passwordAgain)) {
            showToast("再次输入密码不一致");
            etPasswordAgain.requestFocus();
        } else {
            // The extra keys match the ones RegisterStep3Activity reads in its initData, so the
            // values reach the last step under the same names.
            Router.newIntent(this).to(RegisterStep3Activity.class).putString("SMS_AUTH_CODE", smsAuthCode).putString("PHONE_NUMBER", phoneNumber).putString("PASSWORD", password).launch();
        }
    }
}

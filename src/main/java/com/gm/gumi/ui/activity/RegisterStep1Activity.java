/*
 * Registers a new account from a phone number, an SMS code and a password typed twice. The
 * next-step button follows the agreement checkbox. sendSmsCode and submitRegister validate the
 * input and store the trimmed values in fields. They then call the presenter made by
 * createPresenter, and results come back through onSmsCodeResult and onRegisterResult. Three text
 * links open agreement pages in WebActivity, with the address and title packed into a Bundle.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.RegexKit;

import com.gm.gumi.R;
import com.gm.gumi.presenter.RegisterStep1Presenter;
import com.gm.gumi.view.RegisterView;
import com.gm.gumi.widget.TimeCountButton;

public class RegisterStep1Activity extends BaseActivity implements RegisterView {

    @BindView(R.id.rl_phone_number) LinearLayout rlPhoneNumber;
    @BindView(R.id.et_phone_number) EditText etPhoneNumber;
    @BindView(R.id.et_sms_auth_code) EditText etSmsAuthCode;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_password_again) EditText etPasswordAgain;
    @BindView(R.id.btn_get_sms_auth_code) TimeCountButton btnGetSmsAuthCode;
    @BindView(R.id.btn_next_step) Button btnNextStep;
    @BindView(R.id.cb_read) CheckBox cbRead;
    @BindView(R.id.tv_register_protocol) TextView tvRegisterProtocol;
    @BindView(R.id.tv_investor_declare) TextView tvInvestorDeclare;
    @BindView(R.id.tv_risk_revelation_book) TextView tvRiskRevelationBook;

    private String phoneNumber;
    private String smsAuthCode;
    private String password;
    private String passwordAgain;

    @Override
    public RegisterStep1Presenter createPresenter() {
        // The factory method is public and overridable. Whatever it returns must be a
        // RegisterStep1Presenter, because the submit paths cast getPresenter() to that type.
        return createRegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step_one;
    }

    public RegisterStep1Presenter createRegisterPresenter() {
        return new RegisterStep1Presenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitle(R.string.register);

        initListeners();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The next step is only enabled once the agreements are checked
        cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnNextStep.setEnabled(isChecked);
            }
        });
    }

    @OnClick({R.id.btn_get_sms_auth_code, R.id.btn_next_step, R.id.tv_register_protocol, R.id.tv_investor_declare, R.id.tv_risk_revelation_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_auth_code:
                sendSmsCode();
                break;
            case R.id.btn_next_step:
                submitRegister();
                break;
            case R.id.tv_register_protocol:
                // replaceAll strips every enumeration comma from the resource text before it
                // becomes the page title. The risk page further down uses its title resource as it
                // is.
                openWebPage("https://portal.example/#/rgpro", getString(R.string.register_protocol).replaceAll("、", ""));
                break;
            case R.id.tv_investor_declare:
                openWebPage("https://portal.example/#/dcpro", getString(R.string.investor_declare).replaceAll("、", ""));
                break;
            case R.id.tv_risk_revelation_book:
                openWebPage("https://portal.example/#/riskpro", getString(R.string.risk_revelation_book));
                break;
        }
    }

    /**
     * Packs the address and title under the fixed keys "url" and "title", then starts WebActivity
     * with that Bundle.
     */
    private void openWebPage(String uri, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        bundle.putString("title", title);
        startActivity(WebActivity.class, bundle);
    }

    public void setLoading(boolean isStartLoading) {
        if (isStartLoading) {
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    private boolean validatePhoneNumber() {
        boolean isPassed = false;

        // The trimmed value is kept in phoneNumber for the caller to send. That is why both
        // sendSmsCode and submitRegister call this before their presenter calls.
        phoneNumber = etPhoneNumber.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号码");
            etPhoneNumber.requestFocus();
        } else if (!RegexKit.isMobile(phoneNumber)) {
            showToast("手机号码不正确");
            etPhoneNumber.requestFocus();
        } else {
            isPassed = true;
        }

        return isPassed;
    }

    private void sendSmsCode() {
        if (validatePhoneNumber()) {
            ((RegisterStep1Presenter) getPresenter()).sendRegistSms(phoneNumber);
        }
    }

    private void submitRegister() {
        // Checks run in this order: number, non-empty code, non-empty password, length, match.
        // Only the first failure is reported. Length counts the trimmed text, so "abc12" (5)
        // fails, " abc123 " (6) passes, and 33 characters fail. The code is only checked for being
        // non-empty here.
        if (validatePhoneNumber()) {
            smsAuthCode = etSmsAuthCode.getText().toString().trim();
            password = etPassword.getText().toString().trim();
            passwordAgain = etPasswordAgain.getText().toString().trim();

            if (TextUtils.isEmpty(smsAuthCode)) {
                showToast("请输入验证码");
                etSmsAuthCode.requestFocus();
            } else if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
                etPassword.requestFocus();
            } else if (password.length() < 6 || password.length() > 32) {
                showToast("密码长度必须在6~32之间");
                etPassword.requestFocus();
            } else if (!password.equals(passwordAgain)) {
                showToast("再次输入密码不一致");
                etPasswordAgain.requestFocus();
            } else {
                ((RegisterStep1Presenter) getPresenter()).registByPhone(phoneNumber, password, smsAuthCode);
            }
        }
    }

    public void onSmsCodeResult(boolean isSuccess, int code, String msg) {
        // A non-empty message wins over the fixed texts in both outcomes. The countdown starts
        // only on success, independent of which toast was shown.
        if (TextUtils.isEmpty(msg)) {
            if (isSuccess) {
                showToast("验证码已发送，请注意查看");
            } else {
                showToast("验证码获取失败");
            }
        } else {
            showToast(msg);
        }
        if (isSuccess) {
            btnGetSmsAuthCode.start();
        }
    }

    public void onRegisterResult(boolean isSuccess, int code, String msg) {
        // Success returns RESULT_OK and closes the screen. Failure keeps it open, showing the
        // message or the default text when the message is empty.
        if (isSuccess) {
            showToast("注册成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(TextUtils.isEmpty(msg) ? "注册失败" : msg);
        }
    }
}

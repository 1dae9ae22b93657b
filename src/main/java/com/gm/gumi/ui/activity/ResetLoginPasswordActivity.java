/*
 * Lets the user set a new login password after confirming an SMS code, in one of two modes chosen
 * by the launching intent's "tag" extra. In mode 2 the user types the phone number, which is
 * checked before a code is sent or the form is submitted. In any other mode the number comes from
 * the logged-in user and is only displayed. The SMS presenter sends the code and answers through
 * onSendSmsResult, and the password presenter submits the reset and answers through
 * onPasswordReset. Both presenters are attached in initData and detached in onDestroy, and a
 * successful reset clears the saved session, returns RESULT_OK and closes the screen.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.RegexKit;

import com.gm.gumi.R;
import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.kit.PersistentCookieStore;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.presenter.ResetLoginPasswordPresenter;
import com.gm.gumi.presenter.SmsPresenter;
import com.gm.gumi.view.TradeView;
import com.gm.gumi.widget.TimeCountButton;

public class ResetLoginPasswordActivity extends BaseMvpActivity implements TradeView {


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
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.rl_phone_number)
    LinearLayout rlPhoneNumber;

    private String phoneNumber;
    private String password;
    private String smsCode;
    private String passwordAgain;

    private ResetLoginPasswordPresenter passwordPresenter;
    private SmsPresenter<TradeView> smsPresenter;

    private Intent intent;

    /**
     * 1 shows the logged-in user's number and 2 asks for one. Any other value displays the stored
     * number as mode 1 does, yet submitPasswordReset then sends that number instead of null.
     */
    private int resetMode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.update_login_password);

        // Kept so onPasswordReset can hand the same Intent back through setResult.
        intent = getIntent();
        try {
            resetMode = intent.getIntExtra("tag", 1);
        } catch (Exception e) {
        }

        if (resetMode == 2) {
            tvPhoneNumber.setVisibility(View.GONE);
            rlPhoneNumber.setVisibility(View.VISIBLE);
        } else {
            tvPhoneNumber.setVisibility(View.VISIBLE);
            rlPhoneNumber.setVisibility(View.GONE);
            phoneNumber = LoginUser.getInstance().getPhoneNumber();
            tvPhoneNumber.setText(getString(R.string.sms_auth_code_will_send_to) + phoneNumber);
        }
        initPresenters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePresenters();
    }

    public ResetLoginPasswordPresenter createPresenter() {
        return new ResetLoginPasswordPresenter();
    }

    /**
     * Both presenters take this activity as their view, so SMS and reset replies arrive on the
     * TradeView callbacks below.
     */
    private void initPresenters() {
        passwordPresenter = new ResetLoginPasswordPresenter();
        passwordPresenter.attachView(this);

        smsPresenter = new SmsPresenter<>();
        smsPresenter.attachView(this);
    }

    private void releasePresenters() {
        // The null checks cover a destroy that happens before initData has created the presenters.
        if (passwordPresenter != null) {
            passwordPresenter.detachView();
        }
        if (smsPresenter != null) {
            smsPresenter.detachView();
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean success, int code, String message) {

    }

    public void onDataEmpty() {

    }

    /**
     * With success true this is handled as the SMS-send outcome. The countdown starts and the
     * server text is shown, or a default "sent" message when that text is empty. Otherwise the
     * status code and error are shown.
     */
    @Override
    public void onSendSmsResult(boolean success, int statusCode, String error) {

        if (success) {
            btnGetSmsAuthCode.start();
            if (!TextUtils.isEmpty(error)) {
                showToast(error);
            } else {
                showToast("短信验证码已发送");
            }
        } else {
            showToast("code = " + statusCode + ", " + error);
        }
    }

    public void onPasswordReset(boolean isSuccess, int statusCode, String resultMsg) {

        if (isSuccess) {
            if (TextUtils.isEmpty(resultMsg)) {
                showToast("密码修改成功");
            } else {
                showToast(resultMsg);
            }
            // The session is cleared before the result is set and the activity finishes, so by the
            // time RESULT_OK is delivered the cookies and login state are already gone.
            clearLoginSession();
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            showToast("code = " + statusCode + ", " + resultMsg);
        }
    }

    /**
     * Removes expired cookies, then every stored cookie, then empties the in-memory cookie cache
     * and finally logs the LoginUser singleton out.
     */
    private void clearLoginSession() {
        PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();
        cookieStore.removeExpiredCookie();
        cookieStore.removeAllCookies();
        CookieCache.getInstance().clear();
        LoginUser.getInstance().logout();
    }

    @OnClick({R.id.btn_get_sms_auth_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_auth_code:
                requestSmsCode();
                break;
            case R.id.btn_confirm:
                submitPasswordReset();
                break;
        }
    }


    /**
     * Only mode 2 checks anything: the trimmed typed number must be non-empty and pass
     * RegexKit.isMobile, otherwise a toast is shown, the field is focused and false is returned. A
     * typed number is stored in phoneNumber for the caller. In other modes phoneNumber keeps the
     * value read in initData and true is returned.
     */
    private boolean validatePhoneNumber() {
        if (resetMode == 2) {
            phoneNumber = etPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber)) {
                showToast(R.string.register_phone_number_hint);
                etPhoneNumber.requestFocus();
                return false;
            } else if (!RegexKit.isMobile(phoneNumber)) {
                showToast("手机号不正确");
                etPhoneNumber.requestFocus();
                return false;
            }
        }
        return true;
    }

    private void requestSmsCode() {
        if (validatePhoneNumber()) {
            // Sends to the number validatePhoneNumber has just stored in mode 2, or to the one
            // read in initData otherwise.
            smsPresenter.sendSms(1, phoneNumber);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, focusing the field at fault:
     * phone (mode 2 only), password present, password length 6 to 32 after trimming, confirmation
     * equal, SMS code present. For example, a password of "abc12" has length 5 and is rejected
     * before the confirmation is compared.
     */
    private void submitPasswordReset() {
        smsCode = etSmsSuthCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        passwordAgain = etPasswordAgain.getText().toString().trim();
        if (validatePhoneNumber()) {
            if (TextUtils.isEmpty(password)) {
                showToast("请输入密码");
                etPassword.requestFocus();
            } else if (password.length() < 6 || password.length() > 32) {
                showToast("密码长度必须在6~32之间");
                etPassword.requestFocus();
            } else if (!password.equals(passwordAgain)) {
                showToast("再次输入密码不一致");
                etPasswordAgain.requestFocus();
            } else if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入短信验证码");
                etSmsSuthCode.requestFocus();
            } else {
                // Mode 1 passes null for the phone number; every other mode passes phoneNumber.
                if (resetMode == 1) {
                    passwordPresenter.resetPassword(password, smsCode, null);
                } else {
                    passwordPresenter.resetPassword(password, smsCode, phoneNumber);
                }
            }
        }
    }
}

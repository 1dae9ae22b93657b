/*
 * Lets a logged-in user change the bound phone number. The screen shows the current number taken
 * from LoginUser, then checks the new number and a six-character SMS code. The get-code button
 * goes through SmsPresenter and the confirm button through RebindPhonePresenter. Both presenters
 * are attached in initData and detached in onDestroy. The validators store the trimmed input in
 * phoneNumber and smsAuthCode, and the submit methods read those fields right after. Outcomes
 * arrive in onSendSmsResult and onRebindResult, which show a toast. On success the first starts
 * the countdown button and the second closes the screen with RESULT_OK.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.RegexKit;

import com.gm.gumi.R;
import com.gm.gumi.view.TradeView;
import com.gm.gumi.presenter.RebindPhonePresenter;
import com.gm.gumi.presenter.SmsPresenter;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.widget.TimeCountButton;

/**
 * Screen for changing the bound phone number. It serves as the TradeView for two presenters it
 * builds itself rather than through createPresenter().
 */
public class RebindPhoneActivity extends BaseActivity implements TradeView {

    private RebindPhonePresenter rebindPresenter;
    private SmsPresenter<TradeView> smsCodePresenter;

    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.et_phone_number) EditText etPhoneNumber;
    @BindView(R.id.et_sms_auth_code) EditText etSmsAuthCode;
    @BindView(R.id.btn_get_sms_auth_code) TimeCountButton btnGetSmsAuthCode;

    private String phoneNumber;
    private String smsAuthCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebind_phone;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        // Nothing is supplied here; initPresenters builds and attaches both presenters by hand.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitle(R.string.rebind_phone_number);

        String loginPhone = LoginUser.getInstance().getPhoneNumber();
        // String.format joins the label resource and the login number with no separator, so any
        // spacing must come from the resource text.
        tvPhoneNumber.setText(String.format("%s%s", getString(R.string.original_phone_number), loginPhone));
        // This runs after the title and the number label are set. attachView gets this activity as
        // the view for both presenters.
        initPresenters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an activity that is destroyed before initData has built the
        // presenters.
        releasePresenters();
    }

    private void initPresenters() {
        rebindPresenter = new RebindPhonePresenter();
        rebindPresenter.attachView(this);

        smsCodePresenter = new SmsPresenter<>();
        smsCodePresenter.attachView(this);
    }

    private void releasePresenters() {
        if (rebindPresenter != null) {
            rebindPresenter.detachView();
        }
        if (smsCodePresenter != null) {
            smsCodePresenter.detachView();
        }
    }

    @Override
    public void setLoading(boolean isShow) {
        if (isShow) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int code, String msg) {

    }

    public void onRequestFinished() {

    }

    @Override
    public void onSendSmsResult(boolean isSuccess, int code, String msg) {
        // On failure a non-empty server message is shown as it is; otherwise the fixed text plus
        // the numeric code is shown.
        if (isSuccess) {
            showToast("验证码已发送，请注意查看");
        } else {
            if (TextUtils.isEmpty(msg)) {
                // Without a message, the failure toast falls back to showing the numeric code.
                showToast("验证码获取失败 : code = " + code);
            } else {
                showToast(msg);
            }
        }
        // start() is called only on success, so after a failed request the button is left as it
        // was and can be pressed again.
        if (isSuccess) {
            btnGetSmsAuthCode.start();
        }
    }

    public void onRebindResult(boolean isSuccess, int code, String msg) {
        // On success a non-empty server message takes priority over the fixed text.
        // setResult(RESULT_OK) comes before finish() so that the caller receives the result. On
        // failure the screen stays open with the same message fallback.
        if (isSuccess) {
            if (TextUtils.isEmpty(msg)) {
                showToast("修改绑定成功");
            } else {
                showToast(msg);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            if (TextUtils.isEmpty(msg)) {
                showToast("修改绑定失败");
            } else {
                showToast(msg);
            }
        }
    }

    @OnClick({R.id.btn_get_sms_auth_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both buttons share this handler and the view id picks the action. Any other id matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_get_sms_auth_code:
                sendSmsCode();
                break;
            case R.id.btn_confirm:
                submitRebind();
                break;
        }
    }

    private boolean validatePhoneNumber() {
        boolean isPassed = false;

        // The trimmed number is stored in phoneNumber as a side effect. submitRebind and
        // sendSmsCode rely on this, so validation must run before any presenter call.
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

    private boolean validateSmsCode() {
        boolean isPassed = false;

        smsAuthCode = etSmsAuthCode.getText().toString().trim();

        // The SMS code must be exactly 6 characters long
        if (TextUtils.isEmpty(smsAuthCode) || smsAuthCode.length() != 6) {
            // Because of trimming, surrounding spaces do not count. For example, "12345" (5
            // characters) fails, while " 123456 " trims to 6 and passes.
            showToast(R.string.sms_auth_code);
            etSmsAuthCode.requestFocus();
        } else {
            isPassed = true;
        }

        return isPassed;
    }

    private void sendSmsCode() {
        if (validatePhoneNumber()) {
            // Only a valid number lets the SMS request go out. The code field is not read in this
            // path.
            smsCodePresenter.sendSms(3, null);
        }
    }

    private void submitRebind() {
        // The && short-circuits. If the number fails, the code is never read or checked, so only
        // one toast appears and focus stays on the number field.
        if (validatePhoneNumber() && validateSmsCode()) {
            rebindPresenter.rebindPhone(phoneNumber, smsAuthCode);
        }
    }
}

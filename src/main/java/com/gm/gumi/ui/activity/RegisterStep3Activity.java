/*
 * Reads the phone number, SMS code and password that RegisterStep2Activity put in the intent. It
 * hosts an AddBankCardFragment in the R.id.rl_fragment container. On confirm it asks that fragment
 * to check its input before calling the presenter's registByPhone with the phone, password and
 * code. The bank-card values read from the fragment are stored in fields. onRegisterResult closes
 * the screen with RESULT_OK on success.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.gm.gumi.R;
import com.gm.gumi.presenter.RegisterStep1Presenter;
import com.gm.gumi.view.RegisterView;
import com.gm.gumi.ui.fragment.AddBankCardFragment;

public class RegisterStep3Activity extends BaseActivity implements RegisterView {


    private Intent intent;
    private String phoneNumber;
    private String smsAuthCode;
    private String password;

    private int bankId;
    private String realName;
    private String idNumber;
    private String bankNumber;
    private String bankName;
    private String bankAddress;
    private String bankBranch;

    private AddBankCardFragment bankCardFragment;

    @Override
    public RegisterStep1Presenter createPresenter() {
        return createRegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_step_three;
    }

    public RegisterStep1Presenter createRegisterPresenter() {
        return new RegisterStep1Presenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.register);

        intent = getIntent();
        try {
            phoneNumber = intent.getStringExtra("PHONE_NUMBER");
            smsAuthCode = intent.getStringExtra("SMS_AUTH_CODE");
            // Any missing extra comes back as null and is later passed on to registByPhone as
            // null.
            password = intent.getStringExtra("PASSWORD");

        } catch (Exception e) {

        }

        // The fragment is set up after the extras are read, at the end of initData.
        initFragment();
    }

    @Override
    protected void initFragment() {
        super.initFragment();

        FragmentManager manager = getSupportFragmentManager();

        // The reference is kept so submitRegister() can call checkInput() and the getters on this
        // same instance; a recreated activity takes the restored one.
        bankCardFragment = (AddBankCardFragment) manager.findFragmentById(R.id.rl_fragment);
        if (bankCardFragment == null) {
            bankCardFragment = AddBankCardFragment.newInstance();
            // A fragment is added only when none is found, so a restored activity does not stack a
            // second one in the same container.
            manager.beginTransaction().add(R.id.rl_fragment, bankCardFragment).commit();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        // Only btn_confirm is bound to this handler. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitRegister();
                break;
        }
    }

    private void submitRegister() {
        // The fragment's getters are read only after checkInput() returns true. A false result
        // stops here with no presenter call.
        if (bankCardFragment.checkInput()) {
            realName = bankCardFragment.getRealName();
            idNumber = bankCardFragment.getIdNumber();
            bankNumber = bankCardFragment.getBankNumber();
            bankId = bankCardFragment.getBankId();
            bankName = bankCardFragment.getBankName();
            bankBranch = bankCardFragment.getBankBranch();
            bankAddress = bankCardFragment.getBankAddress();
            ((RegisterStep1Presenter) getPresenter()).registByPhone(phoneNumber, password, smsAuthCode);
        }
    }

    public void onRegisterResult(boolean isSuccess, int code, String msg) {
        // Success returns RESULT_OK and closes the screen. Failure stays open and shows the
        // message, or the default text when the message is empty.
        if (isSuccess) {
            showToast("注册成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(TextUtils.isEmpty(msg) ? "注册失败" : msg);
        }
    }
}

package com.gm.gumi.presenter;

import com.gm.gumi.ui.activity.WithdrawCashPasswordActivity;

/**
 * Presenter for verifying and updating the withdrawal password.
 */
public class WithdrawCashPasswordPresenter extends NetworkPresenter<WithdrawCashPasswordActivity> {

    public void verifyWithdrawCashPassword(int type) {

    }

    public void updateWithdrawCashPassword(String verifyCode, String password, String confirmPassword) {

    }

}

package com.gm.gumi.view;

import com.gm.gumi.model.response.ApplyAuthTopUpResponse;
import com.gm.gumi.presenter.AuthRechargePresenter;

public interface TopUpView extends BaseResultView<AuthRechargePresenter> {

    /**
     * Apply, confirm and resend outcomes; only apply carries a response. onResult is still
     * inherited.
     */
    void onApplyTopUpResult(boolean success, int code, String message, ApplyAuthTopUpResponse applyAuthTopUpResponse);

    void onConfirmTopUpResult(boolean success, int code, String message);

    void onResendCodeResult(boolean success, int code, String message);
}

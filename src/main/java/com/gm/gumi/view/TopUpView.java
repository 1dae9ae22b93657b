package com.gm.gumi.view;

import com.gm.gumi.model.response.ApplyAuthTopUpResponse;
import com.gm.gumi.presenter.AuthRechargePresenter;

public interface TopUpView extends BaseResultView<AuthRechargePresenter> {

    /**
     * Three top-up outcomes; only success carries an ApplyAuthTopUpResponse. onResult is still
     * inherited.
     */
    void onTopUpSuccess(boolean success, int code, String message, ApplyAuthTopUpResponse applyAuthTopUpResponse);

    void onTopUpFailed(boolean success, int code, String message);

    void onTopUpCanceled(boolean success, int code, String message);
}

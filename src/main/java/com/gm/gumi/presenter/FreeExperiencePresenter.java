/*
 * Sends the free-experience application and reports to FreeExperienceActivity, which is bound
 * directly as the view type. The reply is judged by its inner result bean. The message comes from
 * the result's first error or, if that gives no text, from the outer error bean. Progress is shown
 * at start and hidden at finish.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.FreeExperienceActivity;

/**
 * Applies for the free experience and reports through showProgress and onApplyResult.
 */
public class FreeExperiencePresenter extends NetworkPresenter<FreeExperienceActivity> {
    public FreeExperiencePresenter() {
    }

    public void applyFreeExperience() {
        this.request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().applyFeeContractOfNewer(), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().showProgress(true);
            }

            @Override
            public void onSuccess(int statusCode, CommonResultWithErrorResponse res) {
                if (getView() != null) {
                    String messagebody = null;
                    // success stays false unless the inner result sets it. An outer failure, or an
                    // outer success with a null result, is reported as a failure.
                    boolean success = false;
                    if (res.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = res.getResult();
                        if (result != null) {
                            success = result.isSuccess();
                            if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                                messagebody = result.getErrors().get(0);
                            }
                        }
                    }

                    // The outer error is read whenever the inner errors gave no text, even after
                    // an outer success. For example, an inner first error of "" counts as empty,
                    // and the outer error message replaces it.
                    if (TextUtils.isEmpty(messagebody) && res.getError() != null) {
                        messagebody = res.getError().getMessage();
                    }

                    getView().onApplyResult(success, statusCode, messagebody);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onApplyResult(false, statusCode, error);
                }

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().showProgress(false);
                }

            }
        });
    }
}

package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.FreeExperienceActivity;

/**
 * Applies for the free experience and reports through handleApplyState and onApplyResult.
 */
public class FreeExperiencePresenter extends NetworkPresenter<FreeExperienceActivity> {
    public FreeExperiencePresenter() {
    }

    public void loadFreeExperience() {
        this.request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().applyFreeExperience(), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                ((FreeExperienceActivity)FreeExperiencePresenter.this.b()).handleApplyState(true);
            }

            @Override
            public void onSuccess(int statusCode, CommonResultWithErrorResponse res) {
                if (FreeExperiencePresenter.this.b() != null) {
                    String messagebody = null;
                    boolean success = false;
                    if (res.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = res.getResult();
                        if (result != null) {
                            success = result.isSuccess();
                            // Only the first result error is used.
                            if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                                messagebody = (String)result.getErrors().get(0);
                            }
                        }
                    }

                    // Unlike applyContract, the outer error fills in whenever no result error text
                    // was found, even when the outer flag was true. isEmpty covers both null and
                    // "".
                    if (TextUtils.isEmpty(messagebody) && res.getError() != null) {
                        messagebody = res.getError().getMessage();
                    }

                    ((FreeExperienceActivity)FreeExperiencePresenter.this.b()).onApplyResult(success, statusCode, messagebody);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (FreeExperiencePresenter.this.b() != null) {
                    ((FreeExperienceActivity)FreeExperiencePresenter.this.b()).onApplyResult(false, statusCode, error);
                }

            }

            @Override
            public void onFinish() {
                if (FreeExperiencePresenter.this.b() != null) {
                    ((FreeExperienceActivity)FreeExperiencePresenter.this.b()).handleApplyState(false);
                }

            }
        });
    }
}

/*
 * Submits an offline withdrawal of a money string to the bank card with the given user-bank id,
 * and reports to a BaseResultView through onResult. Loading is shown during the request.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.CommitOfflineWithdrawRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.BaseResultView;

import java.util.List;

public class OfflineWithdrawPresenter extends NetworkPresenter<BaseResultView> {
    public void commitOfflineWithdraw(int userBankId, String money) {
        CommitOfflineWithdrawRequest request = new CommitOfflineWithdrawRequest(userBankId, money);
        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().commitOfflineWithdraw(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, CommonResultWithErrorResponse response) {
                if (getView() != null) {
                    boolean success = false;
                    String message = null;
                    // A nested result is trusted only inside a successful envelope. With envelope
                    // false, success stays false whatever the result says.
                    if (response.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            success = result.isSuccess();
                            // Only the first error is shown. For example, errors of two entries
                            // pass just the first to the view.
                            List<String> errors = result.getErrors();
                            if (errors != null && !errors.isEmpty()) {
                                message = errors.get(0);
                            }
                        }
                    }
                    // An empty or missing result message falls back to the envelope error; when
                    // that is absent as well, the view gets null.
                    if (TextUtils.isEmpty(message) && response.getError() != null) {
                        message = response.getError().getMessage();
                    }
                    getView().onResult(success, code, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reports false with the failure message.
                    getView().onResult(false, code, msg);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }
}

/*
 * Sends a new login password together with an SMS code and a phone number to the user API. It
 * reports the outcome to ResetLoginPasswordActivity through onPasswordReset and shows the loading
 * indicator while the request runs.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.ResetPasswordRequest;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.ResetLoginPasswordActivity;

public class ResetLoginPasswordPresenter extends NetworkPresenter<ResetLoginPasswordActivity> {

    public void resetPassword(String password, String smsAuthCode, String phoneNumber) {
        // The phone number may be null; all three are sent as given.
        ResetPasswordRequest requestBody = new ResetPasswordRequest(password, smsAuthCode, phoneNumber);

        // The parameters arrive as password, code, phone, and the body is built in that same
        // order; passing them in another order would send the code as the password.
        request(BaseModel.class, ApiFactory.getUserApi().resetPassword(toRequestBody(requestBody)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    BaseModel.ErrorBean errorBean = response.getError();
                    // The message is the error text if the body has an error object, otherwise
                    // null.
                    String message = errorBean != null ? errorBean.getMessage() : null;
                    getView().onPasswordReset(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null) {
                    // Failures also go to onPasswordReset, with false.
                    getView().onPasswordReset(false, code, errorMessage);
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

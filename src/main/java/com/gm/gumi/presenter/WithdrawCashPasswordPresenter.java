/*
 * Handles setting the withdrawal password. sendSmsCode asks the server to send an SMS code of a
 * given type, and updateWithdrawCashPassword submits the new password with that code and the phone
 * number. Results go to WithdrawCashPasswordActivity through onSendSmsResult and onPasswordReset.
 * Both requests raise and clear the same loading flag.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.ResetPasswordRequest;
import com.gm.gumi.model.reqest.SendSmsRequestBody;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.WithdrawCashPasswordActivity;

public class WithdrawCashPasswordPresenter extends NetworkPresenter<WithdrawCashPasswordActivity> {

    public void sendSmsCode(int type) {
        // Sends the SMS code through the same endpoint as SmsPresenter; type is the code's purpose.
        request(BaseModel.class, ApiFactory.getUserApi().sendSms(toRequestBody(new SendSmsRequestBody(type))), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    BaseModel.ErrorBean errorBean = response.getError();
                    // The message is the error's text, or null when the body has no error object.
                    String message = errorBean != null ? errorBean.getMessage() : null;
                    getView().onSendSmsResult(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null) {
                    // Failures report false, so the view receives both outcomes in one method.
                    getView().onSendSmsResult(false, code, errorMessage);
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

    public void updateWithdrawCashPassword(String password, String smsAuthCode, String phoneNumber) {
        // The activity passes the new password, the SMS code and the phone number (or null), in
        // that order, as for ResetPasswordRequest.
        ResetPasswordRequest requestBody = new ResetPasswordRequest(password, smsAuthCode, phoneNumber);
        // Reuses the login-reset body type but posts it to setWithdrawPassword, so the same three
        // fields set the withdrawal password instead.
        request(BaseModel.class, ApiFactory.getUserApi().setWithdrawPassword(toRequestBody(requestBody)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    BaseModel.ErrorBean errorBean = response.getError();
                    String message = errorBean != null ? errorBean.getMessage() : null;
                    // The result method has the same name as the one on the login reset screen,
                    // but here it reports the withdrawal password.
                    getView().onPasswordReset(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null) {
                    // Failures reach onPasswordReset with false and the callback's code and
                    // message.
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

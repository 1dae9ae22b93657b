/*
 * Drives the first step of phone registration. sendRegistSms asks the server for a registration
 * SMS code, and registByPhone sends the phone number, password and code to create the account.
 * Both requests report to the same view, through onSmsCodeResult and onRegisterResult
 * respectively. Both also raise and clear the same loading flag.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.RegistByPhoneRequestBody;
import com.gm.gumi.model.reqest.SendRegistSmsRequestBody;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.RegisterView;

public class RegisterStep1Presenter extends NetworkPresenter<RegisterView> {

    public void sendRegistSms(String phoneNumber) {
        SendRegistSmsRequestBody requestBody = new SendRegistSmsRequestBody(phoneNumber);
        request(BaseModel.class, ApiFactory.getUserApi().sendRegistSms(toRequestBody(requestBody)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                // Both requests share this indicator, so
                // whichever finishes first hides it.
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    BaseModel.ErrorBean errorBean = response.getError();
                    // With no error object the message is null, so a success normally reaches the
                    // view with a null message.
                    String message = errorBean != null ? errorBean.getMessage() : null;
                    getView().onSmsCodeResult(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null) {
                    // A failure reaches the same view method with false, so onSmsCodeResult
                    // handles both outcomes.
                    getView().onSmsCodeResult(false, code, errorMessage);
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

    public void registByPhone(String phoneNumber, String password, String smsAuthCode) {
        // Constructor order is phone number, password, SMS code; swapping two of the strings
        // compiles but sends the wrong fields.
        RegistByPhoneRequestBody requestBody = new RegistByPhoneRequestBody(phoneNumber, password, smsAuthCode);
        request(BaseModel.class, ApiFactory.getUserApi().registByPhone(toRequestBody(requestBody)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    // The register result is kept apart from the SMS result so the view can tell
                    // which request answered.
                    getView().onRegisterResult(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null) {
                    // Failed registrations report false with the callback's code and message.
                    getView().onRegisterResult(false, code, errorMessage);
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

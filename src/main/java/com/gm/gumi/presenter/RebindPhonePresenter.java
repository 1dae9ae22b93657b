/*
 * Asks the user API to move the account to a new phone number confirmed by an SMS code. It passes
 * the outcome to RebindPhoneActivity's onRebindResult and toggles the activity's loading state
 * around the request.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.RebindPhoneRequest;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.RebindPhoneActivity;

public class RebindPhonePresenter extends NetworkPresenter<RebindPhoneActivity> {

    public void rebindPhone(String phoneNumber, String smsAuthCode) {
        // The argument order is the phone first, then the SMS code.
        RebindPhoneRequest requestBody = new RebindPhoneRequest(phoneNumber, smsAuthCode);
        // The body goes through toRequestBody before it is handed to resetPhoneNumber.
        request(BaseModel.class, ApiFactory.getUserApi().resetPhoneNumber(toRequestBody(requestBody)),
                new ResponseCallback<BaseModel>() {
                    @Override
                    public void onStart() {
                        getView().setLoading(true);
                    }

                    @Override
                    public void onSuccess(int code, BaseModel response) {
                        if (getView() != null) {
                            // The message is taken from the error object when there is one,
                            // otherwise it is null.
                            BaseModel.ErrorBean errorBean = response.getError();
                            String message = errorBean != null ? errorBean.getMessage() : null;
                            getView().onRebindResult(response.isSuccess(), code, message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        if (getView() != null) {
                            // Failures always report false, with the code and message the callback
                            // received.
                            getView().onRebindResult(false, code, errorMessage);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (getView() != null) {
                            // onFinish only hides the indicator; results come through onSuccess or
                            // onFailure.
                            getView().setLoading(false);
                        }
                    }
                });
    }
}

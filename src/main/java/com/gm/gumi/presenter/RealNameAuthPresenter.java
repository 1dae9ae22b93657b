/*
 * Submits a name and an ID card number to setUserIdentity and reports the result to
 * RealNameAuthActivity through onResult. The loading indicator is raised in onStart and cleared in
 * onFinish.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.RealNameAuthRequest;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.RealNameAuthActivity;

public class RealNameAuthPresenter extends NetworkPresenter<RealNameAuthActivity> {

    public void realNameAuth(String name, String idCard) {
        RealNameAuthRequest requestBody = new RealNameAuthRequest(name, idCard);
        request(BaseModel.class, ApiFactory.getUserApi().setUserIdentity(toRequestBody(requestBody)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    // A body with no error object gives a null message, so onResult must accept
                    // null as its third argument.
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    getView().onResult(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null) {
                    // The failure path always passes false, so the view can tell it from a
                    // server-side rejection only by the code and the message.
                    getView().onResult(false, code, errorMessage);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().setLoading(false);
            }
        });
    }
}

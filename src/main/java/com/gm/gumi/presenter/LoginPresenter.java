/*
 * Logs a user in with name, password and remember-me flag and reports to LoginView. The request
 * body also carries a fixed return path of "/". A successful reply goes to onLoginSuccess with the
 * full response. A server refusal or a failed call goes to onLoginFailed with the status code and
 * message. Loading follows showLoading at start and is cleared at finish.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.LoginRequestBody;
import com.gm.gumi.model.response.LoginResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.LoginView;

public class LoginPresenter<V extends LoginView> extends NetworkPresenter<V> {
    public LoginPresenter() {
    }

    public void login(final boolean showLoading, String username, String password, boolean rememberMe) {
        this.request(LoginResponse.class, ApiFactory.getUserApi().login(this.toRequestBody(new LoginRequestBody(username, password, rememberMe, "/"))), new ResponseCallback<LoginResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(showLoading);
            }

            @Override
            public void onSuccess(int statusCode, LoginResponse response) {
                if (getView() != null) {
                    // Only the body's success flag decides the branch. A non-200 reply whose body
                    // parses still arrives here, so a refusal reaches onLoginFailed with the
                    // server's status code.
                    if (response.isSuccess()) {
                        getView().onLoginSuccess(response);
                    } else {
                        getView().onLoginFailed(statusCode, response.getError() != null ? response.getError().getMessage() : null);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onLoginFailed(statusCode, error);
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

/*
 * Loads the current user's info and passes the whole response to onUserInfo, together with the
 * server success flag and any error message. A failed call passes null data. Subclasses such as
 * BankCardPresenter inherit loadUserInfo and narrow the view type. showLoading controls only
 * whether loading is shown at start.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.UserInfoView;

public class UserInfoPresenter<V extends UserInfoView> extends NetworkPresenter<V> {
    public UserInfoPresenter() {
    }

    public void loadUserInfo(final boolean showLoading) {
        this.request(GetUserInfoResponse.class, ApiFactory.getUserApi().getUserInfo(), new ResponseCallback<GetUserInfoResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(showLoading);
            }

            @Override
            public void onSuccess(int statusCode, GetUserInfoResponse response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    // The response is passed even when its success flag is false, so onUserInfo
                    // must read the flag before the data.
                    getView().onUserInfo(response.isSuccess(), statusCode, message, response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onUserInfo(false, statusCode, error, null);
                }

            }

            // Loading is cleared before onFinish, so the view already sees loading off when
            // it finishes.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().setLoading(false);
                    getView().onFinish();
                }

            }
        });
    }
}

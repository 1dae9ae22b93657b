/*
 * Requests the user's coupons filtered by a status value and passes the whole response to
 * onUserCoupons, together with the server success flag and any error message. No loading indicator
 * is driven. Instead, the view gets onFinish once the call ends, after its result call. A failed
 * call reports false with a null response, so the view must handle null data.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.GetUserCouponsResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.CouponsView;

/**
 * Loads the user's coupons of one status into CouponsView.
 */
public class CouponPresenter extends NetworkPresenter<CouponsView> {
    public CouponPresenter() {
    }

    /**
     * status is passed to the API unchanged, and no value is checked here.
     */
    public void getUserCoupons(int status) {
        this.request(GetUserCouponsResponse.class, ApiFactory.getUserApi().getUserCoupons(status), new ResponseCallback<GetUserCouponsResponse>() {
            // No loading state is set at start. The view is told only onFinish when the call
            // ends.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, GetUserCouponsResponse response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    // The response is passed even when its success flag is false. The view
                    // receives data and the failure together and must check the flag first.
                    getView().onUserCoupons(response.isSuccess(), statusCode, message, response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onUserCoupons(false, statusCode, error, null);
                }

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinish();
                }

            }
        });
    }
}

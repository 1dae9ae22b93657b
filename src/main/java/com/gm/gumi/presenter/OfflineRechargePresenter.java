/*
 * Submits an offline recharge record to CommitOfflineRecharge and reports the outcome to a
 * BaseResultView through onResult, with loading shown during the call. The record holds the
 * amount, paying account, serial number, remarks and pay channel.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.CommitOfflineRechargeRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.BaseResultView;

public class OfflineRechargePresenter extends NetworkPresenter<BaseResultView> {

    /**
     * money is sent as the given String, with no parsing here.
     */
    public void commitOfflineRecharge(String money, String payAccount, String serialNumber, String remarks, int payChannel) {

        CommitOfflineRechargeRequest request = new CommitOfflineRechargeRequest(money, payAccount, serialNumber, remarks, payChannel);
        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().commitOfflineRecharge(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, CommonResultWithErrorResponse response) {
                if (getView() != null) {
                    boolean success = false;
                    String message = null;
                    // The nested result is read only when the envelope reports success; otherwise
                    // success stays false. For example, an envelope true with a result of success
                    // true and no errors gives onResult(true, code, null), unless the envelope
                    // also carries an error bean.
                    if (response.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            success = result.isSuccess();
                            if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                                message = result.getErrors().get(0);
                            }
                        }
                    }
                    // If no result error supplied text, the envelope's error message is used. This
                    // means a true success can still arrive with a message.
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

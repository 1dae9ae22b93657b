/*
 * Drives a top-up flow with three steps against the user API. applyAuthRecharge starts a recharge
 * for a bank card and phone number, confirmAuthRecharge submits the code for it, and
 * resendAuthCode asks for that code again. Each method wraps its request object as a JSON body
 * through toRequestBody and hands the call to the inherited request, which tracks the call for
 * cancellation and drives the callback stages. Every outcome reaches TopUpView through one result
 * method per step. The boolean is the server success flag, or false when the call itself failed.
 * Loading is switched on at start and off at finish.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.ApplyAuthRechargeRequest;
import com.gm.gumi.model.reqest.ApplyAuthResentCodeRequest;
import com.gm.gumi.model.reqest.ConfirmAuthRechargeRequest;
import com.gm.gumi.model.response.ApplyAuthTopUpResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.TopUpView;

public class AuthRechargePresenter extends NetworkPresenter<TopUpView> {
    public AuthRechargePresenter() {
    }

    /**
     * The amount is sent as the given string, with no parsing or range check here. userBankId and
     * phoneNumber also go into the body unchanged.
     */
    public void applyAuthRecharge(int userBankId, String phoneNumber, String amount) {
        this.request(ApplyAuthTopUpResponse.class, ApiFactory.getUserApi().applyAuthRecharge(this.toRequestBody(new ApplyAuthRechargeRequest(userBankId, phoneNumber, amount))), new ResponseCallback<ApplyAuthTopUpResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, ApplyAuthTopUpResponse res) {
                // These null checks cover a view that was detached while the call was still in
                // flight. After detachView, the result and finish stages become no-ops.
                if (getView() != null) {
                    // The full response goes to onApplyTopUpResult even when its success flag is
                    // false. The failure path passes null instead, so the view must accept a null
                    // response.
                    String message = res.getError() != null ? res.getError().getMessage() : null;
                    getView().onApplyTopUpResult(res.isSuccess(), statusCode, message, res);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onApplyTopUpResult(false, statusCode, error, null);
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

    /**
     * Both outcomes of the confirm go to onConfirmTopUpResult, and the success flag tells
     * them apart.
     */
    public void confirmAuthRecharge(int rechargeId, String authcode) {
        // The body carries the recharge id and the code the user entered. A wrong code is not a
        // transport failure: it comes back as a parsed reply and is reported through onSuccess
        // with the server's flag set to false.
        this.request(BaseModel.class, ApiFactory.getUserApi().confirmAuthRecharge(this.toRequestBody(new ConfirmAuthRechargeRequest(rechargeId, authcode))), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, BaseModel response) {
                if (getView() != null) {
                    // Server refusals with a non-200 status also arrive in onSuccess, because
                    // NetworkPresenter parses the error body into the same model. The message then
                    // comes from the error bean, or is null if none was sent.
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    getView().onConfirmTopUpResult(response.isSuccess(), statusCode, message);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onConfirmTopUpResult(false, statusCode, error);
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

    /**
     * The resend result, success or not, is reported through onResendCodeResult.
     */
    public void resendAuthCode(int rechargeId) {
        this.request(BaseModel.class, ApiFactory.getUserApi().applyAuthResentCode(this.toRequestBody(new ApplyAuthResentCodeRequest(rechargeId))), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, BaseModel response) {
                if (getView() != null) {
                    // The message is taken only from the error bean. A successful resend usually
                    // reports a null message.
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    getView().onResendCodeResult(response.isSuccess(), statusCode, message);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onResendCodeResult(false, statusCode, error);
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

/*
 * Contract actions shared by trading screens: closing a contract and adding margin to it. Each
 * builds a request object, turns it into a RequestBody and reports to a WithdrawView. The view
 * type is generic so subclasses such as ContractTradePresenter can narrow it while inheriting both
 * calls. Both handlers follow one pattern: loading on at start and off at finish, and success
 * taken from the nested result only when the envelope also succeeded.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.CloseContractRequest;
import com.gm.gumi.model.reqest.RemarginRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.WithdrawView;

public class TradingPresenter<V extends WithdrawView> extends NetworkPresenter<V> {
    /**
     * Sends a CloseContractRequest carrying only the contract id to CloseContract.
     */
    public void closeContract(int contractId) {
        CloseContractRequest request = new CloseContractRequest(contractId);
        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().closeContract(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, CommonResultWithErrorResponse response) {
                if (getView() != null) {
                    boolean success = false;
                    String message = null;
                    CommonResultWithErrorResponse.ResultBean result = response.getResult();
                    // Both conditions must hold before the result is read. For example, a
                    // successful envelope whose result is null gives success false. An envelope
                    // error then becomes the message through the fallback below.
                    if (response.isSuccess() && result != null) {
                        success = result.isSuccess();
                        if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                            message = result.getErrors().get(0);
                        }
                    }
                    // The envelope's error message is used only when the result's first error was
                    // empty or absent, so the more specific result text wins when both exist.
                    if (TextUtils.isEmpty(message) && response.getError() != null) {
                        message = response.getError().getMessage();
                    }
                    // onCloseContractResult gets every outcome; success tells the view whether the
                    // contract closed.
                    getView().onCloseContractResult(success, code, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reaches the same view method with false and the failure
                    // message.
                    getView().onCloseContractResult(false, code, msg);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Loading is cleared here rather than in each outcome branch, so it is turned
                    // off whichever branch ran.
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * 追加保证金
     * @param contractId
     * @param amount
     */
    public void remargin(int contractId, String amount) {
        // amount is a String sent as given with the contract id; nothing here parses or checks it.
        RemarginRequest request = new RemarginRequest(contractId, amount);
        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().superaddDepositMoney(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, CommonResultWithErrorResponse response) {
                if (getView() != null) {
                    boolean success = false;
                    String message = null;
                    // The nested result counts only inside a successful envelope, matching
                    // closeContract. For example, envelope true with result success true and no
                    // errors reports true with a null message.
                    if (response.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            success = result.isSuccess();
                            if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                                message = result.getErrors().get(0);
                            }
                        }
                    }
                    // Falls back to the envelope error text when the result supplied none.
                    if (TextUtils.isEmpty(message) && response.getError() != null) {
                        message = response.getError().getMessage();
                    }
                    // onRemarginResult receives both outcomes of the remargin call.
                    getView().onRemarginResult(success, code, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reports false with the failure message.
                    getView().onRemarginResult(false, code, msg);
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

/*
 * Submits an entrust built from contract, trade type, stock code, price and amount to
 * ApplyEntrust. The outcome goes to a DataView through onEntrustResult, with loading toggled
 * around the request. The price travels as a String and is passed on without parsing or checks
 * here.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.ApplyEntrustRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.DataView;

public class EntrustPresenter extends NetworkPresenter<DataView> {
    /**
     * 申报委托
     * @param contractId
     * @param tradeType
     * @param stockCode
     * @param entrustPrice
     * @param entrustAmount
     */
    public void applyEntrust(int contractId, int tradeType, String stockCode, String entrustPrice, int entrustAmount) {
        ApplyEntrustRequest request = new ApplyEntrustRequest(contractId, tradeType, stockCode, entrustPrice, entrustAmount);

        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().applyEntrust(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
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
                    // The envelope's isSuccess flag is not consulted here, unlike the close and
                    // remargin handlers. success comes only from the nested result, and a missing
                    // result leaves it false. The first listed error becomes the message.
                    if (result != null) {
                        success = result.isSuccess();
                        if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                            message = result.getErrors().get(0);
                        }
                    }

                    // Falls back to the envelope error when the result gave no text.
                    // TextUtils.isEmpty treats null and "" alike, so an empty first error also
                    // triggers the fallback.
                    if (TextUtils.isEmpty(message) && response.getError() != null) {
                        message = response.getError().getMessage();
                    }

                    // onEntrustResult receives every outcome, including success.
                    getView().onEntrustResult(success, code, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reports false with the failure message.
                    getView().onEntrustResult(false, code, msg);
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

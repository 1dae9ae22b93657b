/*
 * Adds profit extraction to the close and remargin calls inherited from TradingPresenter, with
 * CouponListView as the view type. It sends a CloseContractRequest that holds only the contract id
 * to the ExtractProfit endpoint and reports through onResult, showing loading during the call.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.CloseContractRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.CouponListView;

public class ContractTradePresenter extends TradingPresenter<CouponListView> {
    /**
     * 提取利润: moves the contract's profit to the user's balance and reports through onResult.
     */
    public void extractProfit(int contractId) {
        CloseContractRequest request = new CloseContractRequest(contractId);
        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().extractProfit(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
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
                    // success is true only when both the envelope and its nested result report
                    // success. For example, envelope true with result false gives false. The first
                    // entry of the result's errors becomes the message.
                    if (response.isSuccess() && result != null) {
                        success = result.isSuccess();
                        if (result.getErrors() != null && !result.getErrors().isEmpty()) {
                            message = result.getErrors().get(0);
                        }
                    }
                    // When the result gave no text, the envelope's error message is used instead,
                    // so a failed envelope still supplies a reason. If neither has text, the
                    // message stays null.
                    if (TextUtils.isEmpty(message) && response.getError() != null) {
                        message = response.getError().getMessage();
                    }
                    getView().onResult(success, code, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure maps to onResult(false, code, msg).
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

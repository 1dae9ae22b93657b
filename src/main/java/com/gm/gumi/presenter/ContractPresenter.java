/*
 * Loads the entries for a charge type and applies for a contract, reporting both to
 * ChargeTypeView. getAllByChargeType passes a successful response to onChargeTypes and reports
 * anything else to onResult as a failure. applyContract reads two levels of success. The outer
 * flag says the server accepted the request, and the inner result bean says whether the contract
 * was applied, with its first error string as the message. Both calls show loading for their whole
 * run.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.ApplyContractRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.model.response.GetAllByChargeTypeResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.ChargeTypeView;

import java.util.List;

public class ContractPresenter extends NetworkPresenter<ChargeTypeView> {
    public ContractPresenter() {
    }

    public void getAllByChargeType(int type) {
        this.request(GetAllByChargeTypeResponse.class, ApiFactory.getUserApi().getAllByChargeType(type), new ResponseCallback<GetAllByChargeTypeResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, GetAllByChargeTypeResponse response) {
                if (getView() != null) {
                    if (response.isSuccess()) {
                        // Only the success case reaches onChargeTypes; a refusal is reported
                        // through onResult with its error message instead.
                        getView().onChargeTypes(response);
                    } else {
                        String message = response.getError() != null ? response.getError().getMessage() : null;
                        getView().onResult(false, statusCode, message);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onResult(false, statusCode, error);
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

    public void applyContract(int productId, int depositMoney, boolean autoAddDeposit, int couponId) {
        this.request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().applyContract(this.toRequestBody(new ApplyContractRequest(productId, depositMoney, autoAddDeposit, couponId))), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, CommonResultWithErrorResponse response) {
                if (getView() != null) {
                    String message = null;
                    // isSuccess starts false and only the inner result can set it. An outer
                    // success with a null result is therefore reported as a failure with a null
                    // message.
                    boolean isSuccess = false;
                    if (response.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            isSuccess = result.isSuccess();
                            List<String> errors = result.getErrors();
                            // Only the first error is shown. For errors ["a", "b"] the message is
                            // "a"; a null or empty list leaves the message null.
                            if (errors != null && !errors.isEmpty()) {
                                message = errors.get(0);
                            }
                        }
                    } else if (response.getError() != null) {
                        // Reached only when the outer flag is false, and in that case the inner
                        // result is not read.
                        message = response.getError().getMessage();
                    }

                    getView().onResult(isSuccess, statusCode, message);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onResult(false, statusCode, error);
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

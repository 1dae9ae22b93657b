/*
 * Fetches the latest information for one contract and hands it to ContractLatestView.
 * loadLatestInfo keeps the Call it creates in latestInfoCall and also passes it to the inherited
 * request, which queues it and can cancel it on detachView. On success, the parsed response goes
 * to onContractLatest. A server refusal or a failed call passes null data with a message.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.GetContractLatestInfoResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.ContractLatestView;

import retrofit2.Call;

public class ContractInfoPresenter extends NetworkPresenter<ContractLatestView> {
    /**
     * Holds the most recent latest-info call. Each load replaces it, and the same call is also
     * tracked for cancelling in detachView().
     */
    Call<GetContractLatestInfoResponse> latestInfoCall;

    public ContractInfoPresenter() {
    }

    /**
     * showLoading decides only whether loading appears at start. onFinish sets loading to false
     * whatever showLoading was, so a silent refresh (false) still clears any indicator left on by
     * an earlier call.
     */
    public void loadLatestInfo(final boolean showLoading, int contractId) {
        this.latestInfoCall = ApiFactory.getUserApi().getContractLatestInfo(contractId);
        this.request(GetContractLatestInfoResponse.class, this.latestInfoCall, new ResponseCallback<GetContractLatestInfoResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(showLoading);
            }

            @Override
            public void onSuccess(int statusCode, GetContractLatestInfoResponse response) {
                if (getView() != null) {
                    if (response.isSuccess()) {
                        getView().onContractLatest(true, statusCode, null, response);
                    } else {
                        String message = response.getError() != null ? response.getError().getMessage() : null;
                        getView().onContractLatest(false, statusCode, message, null);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onContractLatest(false, statusCode, error, null);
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

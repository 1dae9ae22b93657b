/*
 * Requests one page of the current user's contracts, ten per page, filtered by status, and reports
 * the result to a UserContractsView.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.UserContractsView;

public class ContractListPresenter extends NetworkPresenter<UserContractsView> {
    public void loadContracts(int pageIndex, int status) {
        request(GetCurrentUserContractsResponse.class, ApiFactory.getUserApi().getCurrentUserContracts(pageIndex, 10, status),
                new ResponseCallback<GetCurrentUserContractsResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, GetCurrentUserContractsResponse response) {
                // An HTTP success still carries the envelope's own isSuccess flag. The view gets
                // that flag together with the error message when an error bean exists, or null
                // when it does not.
                if (getView() != null) {
                    BaseModel.ErrorBean error = response.getError();
                    String msg = error == null ? null : error.getMessage();
                    getView().onUserContracts(response.isSuccess(), code, msg, response);

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reports false with the failure message and null data.
                    getView().onUserContracts(false, code, msg, null);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // The view's onFinish is called without touching loading, because onStart
                    // shows nothing for this list.
                    getView().onFinish();
                }
            }
        });
    }
}

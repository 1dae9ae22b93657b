/*
 * Pages deal records and entrusts for one contract through ListPresenter.loadList, ten rows per
 * page, and cancels a single entrust by id. Each list method passes pageIndex both into the query
 * and to loadList. Cancelling uses the plain BaseModel envelope, so its success is the envelope's
 * isSuccess flag and its message is the envelope error, if there is one.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.CancelEntrustRequest;
import com.gm.gumi.model.response.GetCurrentUserDealRecordsResponse;
import com.gm.gumi.model.response.GetCurrentUserEntrustsResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.RechargeResultView;

public class EntrustListPresenter extends ListPresenter<RechargeResultView> {
    public void loadDealRecords(int pageIndex, int contractId, boolean todayOnly) {
        // todayOnly becomes IsTodayOnly, limiting the page to the current day's deal records.
        loadList(GetCurrentUserDealRecordsResponse.class, ApiFactory.getUserApi().getCurrentUserDealRecords(pageIndex,
                10, contractId, todayOnly), pageIndex);
    }

    public void loadEntrusts(int pageIndex, int contractId, boolean todayOnly, boolean cancelable) {
        // cancelable becomes IsCancelableOnly, so the list can be limited to entrusts that can
        // still be cancelled.
        loadList(GetCurrentUserEntrustsResponse.class, ApiFactory.getUserApi().getCurrentUserEntrusts(pageIndex,
                10, contractId, todayOnly, cancelable), pageIndex);
    }

    public void cancelEntrust(int id) {
        CancelEntrustRequest request = new CancelEntrustRequest(id);
        request(BaseModel.class, ApiFactory.getUserApi().cancelEntrust(toRequestBody(request)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                // A null error bean leaves msg null, so a successful cancel usually reports no
                // text.
                String msg = response.getError() == null ? null : response.getError().getMessage();
                if (getView() != null) {
                    getView().onCancelEntrustResult(
                            response.isSuccess(),
                            code,
                            msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reports false with the message from the failed call.
                    getView().onCancelEntrustResult(false, code, msg);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Besides clearing loading, this calls the view's onFinish, which the other
                    // single-action handlers in these presenters do not do.
                    getView().onFinish();
                    getView().setLoading(false);
                }
            }
        });
    }
}

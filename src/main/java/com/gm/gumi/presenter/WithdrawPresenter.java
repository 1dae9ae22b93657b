/*
 * Pages the user's withdrawal records through ListPresenter.loadList and cancels a pending offline
 * withdrawal by id, reporting to a StockFavorView. Cancelling reads the
 * CommonResultWithErrorResponse envelope the same way the other offline presenters do. It shows
 * loading during the call and sends the outcome to onCancelResult.
 */
package com.gm.gumi.presenter;

import android.text.TextUtils;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.reqest.CancelWithdrawCashRequest;
import com.gm.gumi.model.response.CommonResultWithErrorResponse;
import com.gm.gumi.model.response.GetWithdrawCashRecordResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.StockFavorView;

import java.util.List;

public class WithdrawPresenter extends ListPresenter<StockFavorView> {

    public void loadWithdrawRecords(int pageIndex) {
        // Ten records per page; pageIndex goes both into the query and to loadList.
        loadList(GetWithdrawCashRecordResponse.class, ApiFactory.getUserApi().getUserWithdraws(pageIndex, 10), pageIndex);
    }

    public void cancelWithdraw(int id) {
        // The request holds only the withdrawal record id.
        CancelWithdrawCashRequest request = new CancelWithdrawCashRequest(id);
        request(CommonResultWithErrorResponse.class, ApiFactory.getUserApi().cancelOfflineWithdraw(toRequestBody(request)), new ResponseCallback<CommonResultWithErrorResponse>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, CommonResultWithErrorResponse response) {
                if (getView() != null) {
                    boolean success = false;
                    String message = null;
                    // success stays false unless the envelope succeeded and a nested result
                    // exists, in which case it takes the result's flag. The first error entry
                    // becomes the message.
                    if (response.isSuccess()) {
                        CommonResultWithErrorResponse.ResultBean result = response.getResult();
                        if (result != null) {
                            success = result.isSuccess();
                            List<String> errors = result.getErrors();
                            if (errors != null && !errors.isEmpty()) {
                                message = errors.get(0);
                            }
                        }
                    }

                    // The null check comes first, so this fallback never touches a missing error
                    // bean. An empty or absent result message is replaced by the envelope's text.
                    if (response.getError() != null && TextUtils.isEmpty(message)) {
                        message = response.getError().getMessage();
                    }
                    // onCancelResult receives every outcome of the cancel call.
                    getView().onCancelResult(success, code, message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // A transport failure reports false with the failure message.
                    getView().onCancelResult(false, code, msg);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Loading is cleared here for the cancel; the paged loads go through loadList
                    // instead.
                    getView().setLoading(false);
                }
            }
        });
    }
}

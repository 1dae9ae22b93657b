/*
 * Loads one page of the user's holdings for a contract and passes it to HoldingStocksView through
 * onUserHoldingStocks. The response goes to the view whole, with the server success flag and any
 * error message. A failed call passes false and null data. No loading state is set, and the view's
 * onFinish is called after the result call.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.GetUserHoldingStockResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.HoldingStocksView;

public class HoldingStockPresenter extends NetworkPresenter<HoldingStocksView> {
    public HoldingStockPresenter() {
    }

    /**
     * pageIndex, pageSize and contractId go to the request unchanged. No paging defaults are applied
     * here.
     */
    public void loadHoldingStocks(int pageIndex, int pageSize, int contractId) {
        this.request(GetUserHoldingStockResponse.class, ApiFactory.getUserApi().getCurrentUserHoldings(pageIndex, pageSize, contractId), new ResponseCallback<GetUserHoldingStockResponse>() {
            // No loading state is set at start. Completion is signalled only through
            // onFinish.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, GetUserHoldingStockResponse response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    // The page is forwarded even when the success flag is false, so the view must
                    // check the flag before reading the holdings.
                    getView().onUserHoldingStocks(response.isSuccess(), statusCode, message, response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onUserHoldingStocks(false, statusCode, error, null);
                }

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinish();
                }

            }
        });
    }
}

/*
 * Loads the quote and details for one stock code and hands the whole response to a
 * StockDetailView. The caller chooses whether the loading indicator appears, and onFinish turns it
 * off either way.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.GetStockDetailResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.StockDetailView;

import retrofit2.Call;

public class StockDetailPresenter extends NetworkPresenter<StockDetailView> {

    /**
     * Holds the most recent call; each loadStockDetail overwrites it, and nothing else in this
     * class reads it.
     */
    private Call<GetStockDetailResponse> stockDetailCall;

    public void loadStockDetail(final boolean loading, String stockCode) {

        stockDetailCall = ApiFactory.getUserApi().getStockQuote(stockCode);

        request(GetStockDetailResponse.class,
                stockDetailCall,
                new ResponseCallback<GetStockDetailResponse>() {
                    @Override
                    public void onStart() {
                        // Uses the caller's flag, so loadStockDetail(false, code) leaves the
                        // indicator hidden.
                        getView().setLoading(loading);
                    }

                    @Override
                    public void onSuccess(int code, GetStockDetailResponse response) {
                        if (getView() != null) {
                            String message = response.getError() != null ? response.getError().getMessage() : null;
                            getView().onStockDetail(response.isSuccess(), code, message, response);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        if (getView() != null)
                            getView().onStockDetail(false, code, errorMessage, null);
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

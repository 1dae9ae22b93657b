/*
 * Loads the current user's favourite stocks into FavorStocksView. The inherited request runs the
 * call. The whole response goes to onFavorStocks with the server success flag and error message,
 * while a failed call goes there with null data. onFinish follows either outcome. No loading
 * indicator is set here, so the view decides how to show progress.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.FavorStocksView;

public class FavorStocksPresenter extends NetworkPresenter<FavorStocksView> {
    public FavorStocksPresenter() {
    }

    /**
     * Takes no parameters. Each call starts a new tracked request, and repeated calls are not
     * merged.
     */
    public void loadFavorStocks() {
        this.request(GetCurrentUserFavorStocksResponse.class, ApiFactory.getUserApi().getCurrentUserFavorStocks(), new ResponseCallback<GetCurrentUserFavorStocksResponse>() {
            // No loading state is set at start. The view is told only onFinish when the call
            // ends.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, GetCurrentUserFavorStocksResponse response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    getView().onFavorStocks(response.isSuccess(), statusCode, message, response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onFavorStocks(false, statusCode, error, null);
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

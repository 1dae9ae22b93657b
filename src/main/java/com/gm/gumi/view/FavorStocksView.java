/*
 * Progress view that gets the user's favorite stocks with success and code.
 */
package com.gm.gumi.view;

import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;

public interface FavorStocksView<P> extends ProgressView<P> {

    void onFavorStocks(boolean success, int code, String result, GetCurrentUserFavorStocksResponse getCurrentUserFavorStocksResponse);
}

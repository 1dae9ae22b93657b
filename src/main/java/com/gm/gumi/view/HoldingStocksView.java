/*
 * Progress view that gets the user's holding stocks with success and code.
 */
package com.gm.gumi.view;

import com.gm.gumi.model.response.GetUserHoldingStockResponse;

public interface HoldingStocksView<P> extends ProgressView<P> {

    void onUserHoldingStocks(boolean success, int code, String result, GetUserHoldingStockResponse getUserHoldingStockResponse);

}

package com.gm.gumi.view;

import com.gm.gumi.presenter.WithdrawPresenter;

/**
 * onCancelResult reports the outcome of cancelling a withdrawal, apart from onResult.
 */
public interface StockFavorView extends UpdateView<WithdrawPresenter> {

    void onCancelResult(boolean success, int code, String result);
}

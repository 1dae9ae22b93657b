package com.gm.gumi.view;

import com.gm.gumi.presenter.WithdrawPresenter;

/**
 * onResult2 takes the same arguments as onResult but is a separate callback.
 */
public interface StockFavorView extends UpdateView<WithdrawPresenter> {

    void onResult2(boolean success, int code, String result);
}

package com.gm.gumi.view;

import com.gm.gumi.presenter.EntrustListPresenter;

/**
 * Update callbacks bound to EntrustListPresenter, plus the outcome of cancelling an entrust.
 */
public interface RechargeResultView extends UpdateView<EntrustListPresenter> {

    void onCancelEntrustResult(boolean success, int code, String result);
}

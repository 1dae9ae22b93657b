package com.gm.gumi.view;

import com.gm.gumi.presenter.EntrustListPresenter;

/**
 * Update callbacks bound to EntrustListPresenter, plus a submit outcome.
 */
public interface RechargeResultView extends UpdateView<EntrustListPresenter> {

    void onSubmitResult(boolean success, int code, String result);
}

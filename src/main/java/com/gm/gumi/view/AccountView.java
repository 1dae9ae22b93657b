/*
 * Bank-card presenter view adding a delete-card result to user-info callbacks.
 */
package com.gm.gumi.view;

import com.gm.gumi.presenter.BankCardPresenter;

public interface AccountView extends UserInfoView<BankCardPresenter> {

    void onDeleteBankCardResult(boolean success, int code, String message);
}

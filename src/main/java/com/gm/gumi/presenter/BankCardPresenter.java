/*
 * Adds and deletes the user's bank cards and reports each outcome to AccountView. It also inherits
 * loadUserInfo from UserInfoPresenter, so one presenter can refresh the user's info as well. Both
 * methods serialize a small request object to JSON, run it through the inherited request, and turn
 * the reply into a result call. That call's boolean is the server success flag, or false when the
 * call itself failed. Loading is shown from the start of each call to its finish.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.AddUserBankCardRequest;
import com.gm.gumi.model.reqest.DeleteUserBankCardRequest;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.AccountView;

public class BankCardPresenter extends UserInfoPresenter<AccountView> {
    public BankCardPresenter() {
    }

    /**
     * bankId and cardNo are placed in the request body unchanged. No check on the card number is
     * made before sending.
     */
    public void addBankCard(int bankId, String cardNo) {
        this.request(BaseModel.class, ApiFactory.getUserApi().addUserBankCard(this.toRequestBody(new AddUserBankCardRequest(bankId, cardNo))), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, BaseModel response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    // Adding a card uses the view's generic onResult, while deleting uses
                    // onDeleteBankCardResult, so the view can tell the two operations apart.
                    getView().onResult(response.isSuccess(), statusCode, message);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onResult(false, statusCode, error);
                }

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().setLoading(false);
                }

            }
        });
    }

    /**
     * Deleting a card reports through onDeleteBankCardResult for both outcomes. The boolean carries
     * success.
     */
    public void deleteBankCard(int id) {
        this.request(BaseModel.class, ApiFactory.getUserApi().deleteUserBankCard(this.toRequestBody(new DeleteUserBankCardRequest(id))), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int statusCode, BaseModel response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    getView().onDeleteBankCardResult(response.isSuccess(), statusCode, message);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onDeleteBankCardResult(false, statusCode, error);
                }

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

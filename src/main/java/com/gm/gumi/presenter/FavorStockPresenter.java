/*
 * Adds and removes the current user's favourite stocks through the user API and reports each
 * outcome to a RequestView. Each method builds a request body and passes it through toRequestBody
 * and request. Its ResponseCallback sets loading on in onStart and off in onFinish. Success or
 * failure goes, with a code and a message, to the matching view method.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.AddCurrentUserFavorStockRequest;
import com.gm.gumi.model.reqest.DeleteCurrentUserFavorStockRequest;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.RequestView;

public class FavorStockPresenter extends NetworkPresenter<RequestView> {

    public void addFavorStock(String stockCode) {
        AddCurrentUserFavorStockRequest requestBody = new AddCurrentUserFavorStockRequest(stockCode);
        request(BaseModel.class, ApiFactory.getUserApi().addCurrentUserFavorStock(toRequestBody(requestBody)),
                new ResponseCallback<BaseModel>() {
                    @Override
                    public void onStart() {
                        getView().setLoading(true);
                    }

                    @Override
                    public void onSuccess(int code, BaseModel response) {
                        if (getView() != null) {
                            //处理结果
                            String message = response.getError() != null ? response.getError().getMessage() :
                                    null;
                            // The body's isSuccess decides the outcome, so a reply the server
                            // marks as failed still arrives through onSuccess and reaches the view
                            // as false.
                            getView().onAddFavorResult(response.isSuccess(), code, message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // The view gets false together with the code and message this callback
                        // received.
                        if (getView() != null)
                            getView().onAddFavorResult(false, code, errorMessage);
                    }

                    @Override
                    public void onFinish() {
                        //读取完成
                        if (getView() != null) {
                            // Clears the indicator that onStart turned on.
                            getView().setLoading(false);
                        }
                    }
                });
    }

    /**
     * Takes the favourite's id, while addFavorStock takes the stock code.
     */
    public void removeFavorStock(int favorStockId) {
        DeleteCurrentUserFavorStockRequest requestBody = new DeleteCurrentUserFavorStockRequest(favorStockId);
        request(BaseModel.class, ApiFactory.getUserApi().deleteCurrentUserFavorStock(toRequestBody(requestBody)), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            @Override
            public void onSuccess(int code, BaseModel response) {
                if (getView() != null) {
                    String message = response.getError() != null ? response.getError().getMessage() : null;
                    // Removal results go to onRemoveFavorResult whether or not it succeeded. The
                    // first argument tells the outcomes apart.
                    getView().onRemoveFavorResult(response.isSuccess(), code, message);
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() != null)
                    getView().onRemoveFavorResult(false, code, errorMessage);
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Same cleanup as in addFavorStock.
                    getView().setLoading(false);
                }
            }
        });
    }
}

/*
 * Asks the server to send an SMS of a given type to a phone number and reports to TradeView. The
 * type value is sent unchanged inside the JSON body. The outcome goes to onSendSmsResult with the
 * server success flag, or false on a failed call. Loading covers the request from start to finish.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.reqest.SendSmsRequestBody;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.view.TradeView;

public class SmsPresenter<V extends TradeView> extends NetworkPresenter<V> {
    public SmsPresenter() {
    }

    /**
     * No check on phoneNumber is made here. An empty or malformed number is sent as is, and a
     * refusal comes back through onSendSmsResult.
     */
    public void sendSms(int type, String phoneNumber) {
        this.request(BaseModel.class, ApiFactory.getUserApi().sendSms(this.toRequestBody(new SendSmsRequestBody(type, phoneNumber))), new ResponseCallback<BaseModel>() {
            @Override
            public void onStart() {
                getView().setLoading(true);
            }

            // Both outcomes go through onSendSmsResult. The boolean carries the server success
            // flag, and the message is null when no error is set.
            @Override
            public void onSuccess(int statusCode, BaseModel response) {
                if (getView() != null) {
                    BaseModel.ErrorBean error = response.getError();
                    String message = error != null ? error.getMessage() : null;
                    getView().onSendSmsResult(response.isSuccess(), statusCode, message);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (getView() != null) {
                    getView().onSendSmsResult(false, statusCode, error);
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

/*
 * Generic loader for list screens. loadList runs any typed call through the inherited request and
 * passes the parsed response to onUpdate, tagged with the caller's type value. Subclasses choose
 * that tag, such as a fixed 1 or the page number. Transport failures go to onResult, and onFinish
 * follows the result.
 */
package com.gm.gumi.presenter;

import com.gm.gumi.callback.ResponseCallback;
import com.gm.gumi.view.UpdateView;

import retrofit2.Call;

public class ListPresenter<V extends UpdateView> extends NetworkPresenter<V> {
    public ListPresenter() {
    }

    public <T> void loadList(Class<T> classOfT, Call<T> call, final int type) {
        this.request(classOfT, call, new ResponseCallback<T>() {
            // No loading state is set at start. The view hears only onFinish when the call
            // ends.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, T res) {
                if (getView() != null) {
                    // The server success flag is not read here. Every parsed body, accepted or
                    // refused, goes to onUpdate, so the view must check it.
                    getView().onUpdate(type, res);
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
                    getView().onFinish();
                }

            }
        });
    }
}

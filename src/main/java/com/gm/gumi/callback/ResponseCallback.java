/*
 * Four-stage request callback: start, success with code, failure with message, finish.
 */
package com.gm.gumi.callback;

public interface ResponseCallback<T> {
    void onStart();

    void onSuccess(int code, T response);

    void onFailure(int code,String msg);
    void onFinish();

}

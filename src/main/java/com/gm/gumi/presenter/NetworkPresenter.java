/*
 * Runs Retrofit calls for presenters and turns each outcome into ResponseCallback stages: onStart
 * before the call is queued, then onSuccess or onFailure, then onFinish. Calls stay in a shared
 * list from the moment they are queued until they answer, so detachView can cancel the ones still
 * pending. Replies with status 200 use the parsed body. Other statuses are parsed from the error
 * body into the same model with Gson, so callers see server refusals in onSuccess. Errors that
 * happen before any reply are mapped to status codes 100, 101 and 102.
 */
package com.gm.gumi.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.gm.gumi.callback.ResponseCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for presenters that run Retrofit calls. Every call started through request is tracked, so
 * detachView() can cancel whatever is still in flight.
 */
public abstract class NetworkPresenter<V extends IView> extends XPresent<V> {
    /**
     * Holds calls that have been started and not yet answered. Entries are removed in both
     * Retrofit callbacks, and all at once in detachView.
     */
    private ArrayList<Call> calls = new ArrayList<>();

    protected NetworkPresenter() {
    }

    public <T> void request(final Class<T> classOfT, Call<T> call, final ResponseCallback<T> callback) {
        // Tracked before enqueue so that a cancel in detachView() also reaches calls that have not answered
        // yet.
        this.calls.add(call);
        // onStart runs on the caller's thread before the call is queued, so the view must be
        // attached when request is called.
        callback.onStart();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                int code = response.code();
                ResponseBody bodyError = response.errorBody();

                try {
                    T t;
                    // Any status other than 200, including other 2xx codes, takes the error-body
                    // branch.
                    if (code == 200) {
                        t = response.body();
                    } else {
                        // Non-200 responses carry the response model in the error body
                        String errorBody = bodyError.string();
                        // Gson returns null for an empty body. That case then reaches onFailure
                        // with the HTTP reason phrase.
                        t = (new Gson()).fromJson(errorBody, classOfT);
                    }

                    if (t != null) {
                        // An exception thrown inside onSuccess itself is caught below and reported
                        // again through onFailure.
                        callback.onSuccess(code, t);
                    } else {
                        callback.onFailure(code, response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(code, e.getMessage());
                } catch (JsonSyntaxException e) {
                    // A body that is not valid JSON for classOfT ends here with a fixed message
                    // instead of the parser's text.
                    e.printStackTrace();
                    callback.onFailure(code, "对象转换错误");
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(code, e.getMessage());
                } finally {
                    // The call is removed before onFinish, so a detachView triggered from onFinish
                    // no longer sees it.
                    if (calls.contains(call)) {
                        calls.remove(call);
                    }
                    callback.onFinish();
                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Timeouts map to 100, an unknown host maps to 102, and any other error maps to
                // 101 with the exception's own message.
                if (!(t instanceof TimeoutException) && !(t instanceof SocketTimeoutException)) {
                    if (t instanceof UnknownHostException) {
                        callback.onFailure(102, "无法访问服务器，请检查网络");
                    } else {
                        callback.onFailure(101, t.getMessage());
                    }
                } else {
                    callback.onFailure(100, "请求超时");
                }

                // Here onFinish runs before the call leaves the list, the reverse of the order in
                // onResponse.
                callback.onFinish();
                if (calls.contains(call)) {
                    calls.remove(call);
                }

                t.printStackTrace();
            }
        });
    }

    // Cancels all pending requests before detaching the view
    @Override
    public void detachView() {
        // Cancelled calls can still reach their Retrofit onFailure, which is why the result
        // handlers check getView() for null.
        Iterator<Call> iterator = this.calls.iterator();

        while(iterator.hasNext()) {
            Call call = iterator.next();
            call.cancel();
        }

        // The list is cleared after the loop rather than changed inside it, so the iteration is
        // never disturbed.
        this.calls.clear();
        super.detachView();
    }

    /**
     * Turns a request object into a JSON body; the field names are the JSON keys.
     */
    protected RequestBody toRequestBody(Object body) {
        // Gson writes the object's fields. For example, fields id=5 and code "1234" become
        // {"id":5,"code":"1234"}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }
}

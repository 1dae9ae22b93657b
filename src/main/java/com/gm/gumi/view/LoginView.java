package com.gm.gumi.view;

import com.gm.gumi.model.response.LoginResponse;
import com.gm.gumi.presenter.LoginPresenter;

/**
 * P must extend LoginPresenter. Success and failure arrive through separate callbacks.
 */
public interface LoginView<P extends LoginPresenter> extends BaseResultView<P> {

    /**
     * 登录成功，需要处理的事件，比如跳转到下一页
     *
     * @param loginResponse 登录成功结果
     */
    void onLoginSuccess(LoginResponse loginResponse);

    /**
     * 登录失败,需要处理的事件，比如弹出说明为何错误的dialog
     *
     * @param errorCode 错误码
     * @param result     结果
     */
    void onLoginFailed(int errorCode, String result);
}

/*
 * Finish-capable view for UserInfoPresenter subtypes that gets user-info results with success and
 * code.
 */
package com.gm.gumi.view;

import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.presenter.UserInfoPresenter;

public interface UserInfoView<P extends UserInfoPresenter> extends CompleteView<P> {

    void onUserInfo(boolean success, int code, String result, GetUserInfoResponse getUserInfoResponse);
}

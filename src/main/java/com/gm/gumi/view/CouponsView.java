package com.gm.gumi.view;

import com.gm.gumi.model.response.GetUserCouponsResponse;

/**
 * Built on ProgressView only; coupons arrive with the success flag and code.
 */
public interface CouponsView<P> extends ProgressView<P> {

    /**
     * 返回用户券列表
     *
     * @param success 结果
     * @param errorCode 错误码
     * @param result 错误信息
     * @param getUserCouponsResponse 券列表
     */
    void onUserCoupons(boolean success, int errorCode, String result, GetUserCouponsResponse getUserCouponsResponse);
}

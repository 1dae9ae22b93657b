package com.gm.gumi.view;

/**
 * Failure and retry have the same arguments; implementers tell them apart by which callback is
 * invoked.
 */
public interface WithdrawView<P> extends BaseResultView<P> {

    /**
     * 提现失败
     *
     * @param success   提现是否成功
     * @param errorCode 错误码
     * @param result    错误结果
     */
    void onWithdrawFailed(boolean success, int errorCode, String result);

    /**
     * 需要重新提现的提示
     *
     * @param success   是否操作成功
     * @param errorCode 错误码
     * @param result    错误结果
     */
    void onWithdrawRetry(boolean success, int errorCode, String result);
}

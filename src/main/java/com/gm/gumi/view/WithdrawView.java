package com.gm.gumi.view;

/**
 * Settlement and remargin outcomes have the same arguments; implementers tell them apart by which
 * callback is invoked.
 */
public interface WithdrawView<P> extends BaseResultView<P> {

    /**
     * 申请结算的结果
     *
     * @param success   结算申请是否成功
     * @param errorCode 错误码
     * @param result    错误结果
     */
    void onCloseContractResult(boolean success, int errorCode, String result);

    /**
     * 追加保证金的结果
     *
     * @param success   是否操作成功
     * @param errorCode 错误码
     * @param result    错误结果
     */
    void onRemarginResult(boolean success, int errorCode, String result);
}

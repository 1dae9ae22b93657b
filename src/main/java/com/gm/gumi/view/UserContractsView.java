package com.gm.gumi.view;

import com.gm.gumi.model.response.GetCurrentUserContractsResponse;

/**
 * Built on ProgressView only, so there is no onResult or setLoading. The contracts arrive through
 * onUserContracts.
 */
public interface UserContractsView<P> extends ProgressView<P> {

    /**
     * 返回当前用户合约结果
     *
     * @param success                         本次请求是否成功
     * @param errorCode                       错误码
     * @param result                          结果
     * @param getCurrentUserContractsResponse 当前用户合约
     */
    void onUserContracts(boolean success, int errorCode, String result,
                         GetCurrentUserContractsResponse getCurrentUserContractsResponse);
}

/*
 * Result view that gets the latest contract info with success, code and text.
 */
package com.gm.gumi.view;

import com.gm.gumi.model.response.GetContractLatestInfoResponse;

public interface ContractLatestView<P> extends BaseResultView<P> {

    void onContractLatest(boolean success, int code, String result, GetContractLatestInfoResponse getContractLatestInfoResponse);
}

/*
 * Holds one ContractLatestInfo as result on top of BaseModel. The field stays null until setResult
 * stores a value.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.ContractLatestInfo;

public class GetContractLatestInfoResponse extends BaseModel {
    private ContractLatestInfo result;

    public ContractLatestInfo getResult() {
        return result;
    }

    public void setResult(ContractLatestInfo result) {
        this.result = result;
    }
}

/*
 * Wraps a list of FinancingAgreementType entries in result. The list reference is stored and
 * returned as given, and it is null until set.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.FinancingAgreementType;

import java.util.List;

public class GetAllByChargeTypeResponse extends BaseModel {
    private List<FinancingAgreementType> result;

    public List<FinancingAgreementType> getResult() {
        return result;
    }

    public void setResult(List<FinancingAgreementType> result) {
        this.result = result;
    }
}

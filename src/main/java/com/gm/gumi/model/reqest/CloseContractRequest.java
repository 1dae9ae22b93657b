/*
 * Carries the int id of the contract to settle; the no-arg form leaves it at 0.
 */
package com.gm.gumi.model.reqest;

/**
 * 结算合约
 */
public class CloseContractRequest {
    private int contractId;

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public CloseContractRequest() {
    }

    public CloseContractRequest(int contractId) {
        this.contractId = contractId;
    }
}

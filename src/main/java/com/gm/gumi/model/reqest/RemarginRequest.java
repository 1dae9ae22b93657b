/*
 * Pairs a contract id with an added deposit amount.
 */
package com.gm.gumi.model.reqest;

public class RemarginRequest {
    private int contractId;
    /**
     * A String, unlike the int depositMoney in ApplyContractRequest, so fractional or unparsed
     * text passes through unchanged.
     */
    private String depositMoney;

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public RemarginRequest() {
    }

    public RemarginRequest(int contractId, String depositMoney) {
        this.contractId = contractId;
        this.depositMoney = depositMoney;
    }
}

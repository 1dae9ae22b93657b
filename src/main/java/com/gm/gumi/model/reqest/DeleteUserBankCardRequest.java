/*
 * Wraps the single id of the bank card binding to delete.
 */
package com.gm.gumi.model.reqest;

public class DeleteUserBankCardRequest {
    /**
     * A plain int, defaulting to 0 when it is never set.
     */
    private int userBankId;

    public int getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(int userBankId) {
        this.userBankId = userBankId;
    }

    public DeleteUserBankCardRequest() {
    }

    public DeleteUserBankCardRequest(int userBankId) {
        this.userBankId = userBankId;
    }
}

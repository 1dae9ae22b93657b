/*
 * Wraps the single entrust id of the order to be cancelled.
 */
package com.gm.gumi.model.reqest;

/**
 * 撤委托的实体
 */

public class CancelEntrustRequest {
    /**
     * It is 0 until it is set or passed to the constructor.
     */
    private int entrustId;

    public int getEntrustId() {
        return entrustId;
    }

    public void setEntrustId(int entrustId) {
        this.entrustId = entrustId;
    }

    public CancelEntrustRequest() {
    }

    public CancelEntrustRequest(int entrustId) {
        this.entrustId = entrustId;
    }
}

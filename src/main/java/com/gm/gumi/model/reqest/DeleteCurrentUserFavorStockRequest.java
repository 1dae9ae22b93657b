/*
 * Wraps the single id of the favorite stock entry to delete.
 */
package com.gm.gumi.model.reqest;

public class DeleteCurrentUserFavorStockRequest {
    /**
     * An int that stays 0 if it is never set or passed to the constructor.
     */
    private int favorStockId;

    public int getFavorStockId() {
        return favorStockId;
    }

    public void setFavorStockId(int favorStockId) {
        this.favorStockId = favorStockId;
    }

    public DeleteCurrentUserFavorStockRequest() {
    }

    public DeleteCurrentUserFavorStockRequest(int favorStockId) {
        this.favorStockId = favorStockId;
    }
}

/*
 * Carries the single stock code to add as a favourite, with an empty constructor and a
 * one-argument constructor.
 */
package com.gm.gumi.model.reqest;

/**
 * 添加自选股
 */
public class AddCurrentUserFavorStockRequest {
    private String stockCode;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public AddCurrentUserFavorStockRequest() {
    }

    public AddCurrentUserFavorStockRequest(String stockCode) {
        this.stockCode = stockCode;
    }
}

/*
 * Carries the contract, trade type, stock code, price and amount of one entrust order. It
 * validates nothing, and the five-argument constructor takes its values in field order.
 */
package com.gm.gumi.model.reqest;

/**
 * 发起委托的实体
 */

public class ApplyEntrustRequest {

    private int contractId;
    /**
     * A bare int with no constants or range check, so callers must supply a value the receiving
     * side accepts.
     */
    private int tradeType;
    private String stockCode;
    /**
     * The price is kept as a String and passed on unparsed, while entrustAmount is an int, so the
     * two need different handling when compared or computed with.
     */
    private String entrustPrice;
    private int entrustAmount;

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public int getEntrustAmount() {
        return entrustAmount;
    }

    public void setEntrustAmount(int entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public ApplyEntrustRequest() {
    }

    /**
     * The parameter order is contractId, tradeType, stockCode, entrustPrice, entrustAmount, and
     * swapping the two int arguments would compile unnoticed.
     */
    public ApplyEntrustRequest(int contractId, int tradeType, String stockCode, String entrustPrice, int entrustAmount) {
        this.contractId = contractId;
        this.tradeType = tradeType;
        this.stockCode = stockCode;
        this.entrustPrice = entrustPrice;
        this.entrustAmount = entrustAmount;
    }
}

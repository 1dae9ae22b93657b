/*
 * Holds one order as placed together with its fill progress: id, side, stock, requested price and
 * amount, average fill price, filled amount and status, all set through setters.
 */
package com.gm.gumi.model.entity;

/**
 * One entrust; tradeType 0 is a buy, status 1 can still be cancelled.
 */
public class UserEntrustsStock {
    /**
     * Numeric id of the order itself, distinct from the stock code.
     */
    private int id;
    private int tradeType;
    private String tradeTypeName;
    private String stockCode;
    private String stockName;
    /**
     * The requested price and amount sit beside the fill figures below, and nothing links them; a
     * caller computing the unfilled part takes entrustAmount minus totalDealAmount, so 500 minus
     * 200 leaves 300.
     */
    private double entrustPrice;
    private int entrustAmount;
    private double dealAveragePrice;
    /**
     * An int defaulting to 0, so an order with no fills reads 0 here, and dealAveragePrice stays
     * 0.0 unless it is set.
     */
    private int totalDealAmount;
    /**
     * A numeric code stored apart from statusName; the setters do not keep the two in step.
     */
    private int status;
    private String statusName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public double getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public int getEntrustAmount() {
        return entrustAmount;
    }

    public void setEntrustAmount(int entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public double getDealAveragePrice() {
        return dealAveragePrice;
    }

    public void setDealAveragePrice(double dealAveragePrice) {
        this.dealAveragePrice = dealAveragePrice;
    }

    public int getTotalDealAmount() {
        return totalDealAmount;
    }

    public void setTotalDealAmount(int totalDealAmount) {
        this.totalDealAmount = totalDealAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}

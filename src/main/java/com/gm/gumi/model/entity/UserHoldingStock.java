/*
 * Describes one user's position in one stock: share amounts, deal totals, and price and value
 * text. Each field is independent, since the accessors only store and return values, so the caller
 * must keep related fields consistent. Unlike Stock, this class has no superclass and holds
 * currentPrice as a String.
 */
package com.gm.gumi.model.entity;

public class UserHoldingStock {
    private int userId;

    private String stockCode;

    private String stockName;

    private String stockMarket;

    /**
     * holdingAmount, sellableAmount and frozenSellable are separate ints. Nothing here requires
     * the sellable or frozen amounts to stay within holdingAmount.
     */
    private int holdingAmount;

    private int sellableAmount;

    private int frozenSellable;

    /**
     * Not derived from the totals. Setting totalDealMoney to 1000.0 and totalDealAmount to 100
     * leaves this field at 0.0 until it is set to 10.0 explicitly.
     */
    private double dealAveragePrice;

    private int totalDealAmount;

    private double totalDealMoney;

    private double totalDealCost;

    /**
     * currentPrice and marketValue are Strings, so arithmetic or comparison with the double prices
     * in Stock needs parsing first. Either one is null until set.
     */
    private String currentPrice;

    private String marketValue;

    public double getDealAveragePrice() {
        return dealAveragePrice;
    }

    public void setDealAveragePrice(double dealAveragePrice) {
        this.dealAveragePrice = dealAveragePrice;
    }

    public int getFrozenSellable() {
        return frozenSellable;
    }

    public void setFrozenSellable(int frozenSellable) {
        this.frozenSellable = frozenSellable;
    }

    public int getHoldingAmount() {
        return holdingAmount;
    }

    public void setHoldingAmount(int holdingAmount) {
        this.holdingAmount = holdingAmount;
    }

    public int getSellableAmount() {
        return sellableAmount;
    }

    public void setSellableAmount(int sellableAmount) {
        this.sellableAmount = sellableAmount;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getTotalDealAmount() {
        return totalDealAmount;
    }

    public void setTotalDealAmount(int totalDealAmount) {
        this.totalDealAmount = totalDealAmount;
    }

    public double getTotalDealCost() {
        return totalDealCost;
    }

    public void setTotalDealCost(double totalDealCost) {
        this.totalDealCost = totalDealCost;
    }

    public double getTotalDealMoney() {
        return totalDealMoney;
    }

    public void setTotalDealMoney(double totalDealMoney) {
        this.totalDealMoney = totalDealMoney;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }
}

/*
 * Holds one filled trade with its side code and name, stock name, time, price, share count and
 * total money, all set through setters.
 */
package com.gm.gumi.model.entity;

/**
 * One deal (fill); tradeType 0 is a buy. dealTime is "yyyy-MM-dd HH:mm:ss".
 */
public class UserDealStock {
    /**
     * An int code kept beside tradeTypeName; the two are set independently.
     */
    private int tradeType;
    private String tradeTypeName;
    private String stockName;
    /**
     * Kept as text; nothing here parses it.
     */
    private String dealTime;
    private double dealPrice;
    /**
     * Price, amount and dealMoney are stored separately, and nothing recomputes dealMoney from
     * price times amount; for example, 10.5 and 200 are never checked against 2100.
     */
    private int dealAmount;
    private double dealMoney;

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

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(int dealAmount) {
        this.dealAmount = dealAmount;
    }

    public double getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(double dealMoney) {
        this.dealMoney = dealMoney;
    }
}

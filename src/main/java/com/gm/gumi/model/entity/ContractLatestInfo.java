/*
 * Holds the figures of one contract and the stocks in it, as plain fields with getters and setters
 * and no logic. Because the amounts and dates are strings, they pass to text views unchanged, and
 * any arithmetic must parse them first. chargeType and userProfitRate are ints. The stocks are
 * instances of a nested static class, and each entry carries its own code, price and market value.
 */
package com.gm.gumi.model.entity;

import java.util.List;

/**
 * Latest figures of one contract, recomputed by the server from its holdings. Money figures are
 * strings; profitPercent is a plain number and userProfitRate a percent (100 = all profit to the
 * user).
 */
public class ContractLatestInfo {
    private int id;
    private String name;
    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    private int chargeType;
    private String startDate;
    private String endDate;
    /**
     * String amounts keep exactly the characters received, with no floating-point rounding; null
     * means the value was never set.
     */
    private String startMoney;
    private String depositMoney;
    private String borrowMoney;
    private String balanceMoney;
    private String usableMoney;
    private String frozenMoney;
    /**
     * This is the contract-level market value, separate from each Stock's own marketValue field.
     * No relation between them is computed here.
     */
    private String marketValue;
    private String totalAsset;
    /**
     * The warn and close line amounts are only stored; nothing here compares them with totalAsset
     * or any other figure.
     */
    private String warnLineMoney;
    private String closeLineMoney;
    private String profit;
    /**
     * Unlike the string amounts, this defaults to 0.0 rather than null when never set.
     */
    private double profitPercent;
    private String interestPaid;
    /**
     * As an int it cannot hold a fractional rate, and it defaults to 0.
     */
    private int userProfitRate;
    /**
     * Null until set. The getter returns this same list, so changes a caller makes to it are seen
     * by every other holder of this object.
     */
    private List<Stock> stocks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(String startMoney) {
        this.startMoney = startMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getBorrowMoney() {
        return borrowMoney;
    }

    public void setBorrowMoney(String borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getUsableMoney() {
        return usableMoney;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public String getWarnLineMoney() {
        return warnLineMoney;
    }

    public void setWarnLineMoney(String warnLineMoney) {
        this.warnLineMoney = warnLineMoney;
    }

    public String getCloseLineMoney() {
        return closeLineMoney;
    }

    public void setCloseLineMoney(String closeLineMoney) {
        this.closeLineMoney = closeLineMoney;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public double getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public String getInterestPaid() {
        return interestPaid;
    }

    public void setInterestPaid(String interestPaid) {
        this.interestPaid = interestPaid;
    }

    public int getUserProfitRate() {
        return userProfitRate;
    }

    public void setUserProfitRate(int userProfitRate) {
        this.userProfitRate = userProfitRate;
    }

    public List<Stock> getStocks() {
        return stocks;
    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
    }

    /**
     * One stock held in the contract, with its live price and market value.
     */
    public static class Stock {
        /**
         * The stock fields are strings as well, so price and value keep the form in which they
         * were received and must be parsed before any calculation.
         */
        private String stockCode;
        private String currentPrice;
        private String marketValue;

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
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
}

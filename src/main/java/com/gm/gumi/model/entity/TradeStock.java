/*
 * Carries one trade record as strings and numbers with plain getters and setters. It extends
 * BaseModel, and no value is computed or checked, so each field holds whatever was last set.
 */
package com.gm.gumi.model.entity;

import com.gm.gumi.model.BaseModel;

public class TradeStock extends BaseModel {
    private String times;

    private String number;

    private String date;

    /**
     * An int, so the fund holds whole units only. currentProfitLoss, by contrast, is a double and
     * can carry fractions.
     */
    private int stockTradingFund;

    /**
     * Stored as given. Nothing limits it to 0 through 100 or converts it from a fraction.
     */
    private double positionRatioPercent;

    /**
     * A bare int with no bounds. A value above 100 or below 0 is kept unchanged.
     */
    private int progress;

    private double currentProfitLoss;

    private String tips;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStockTradingFund() {
        return stockTradingFund;
    }

    public void setStockTradingFund(int stockTradingFund) {
        this.stockTradingFund = stockTradingFund;
    }

    public double getPositionRatioPercent() {
        return positionRatioPercent;
    }

    public void setPositionRatioPercent(double positionRatioPercent) {
        this.positionRatioPercent = positionRatioPercent;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public double getCurrentProfitLoss() {
        return currentProfitLoss;
    }

    public void setCurrentProfitLoss(double currentProfitLoss) {
        this.currentProfitLoss = currentProfitLoss;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}

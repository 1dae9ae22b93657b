/*
 * Mutable bean describing one financing agreement option: its identity, grade, rates, period
 * settings, risk-line ratios and profit share, plus a selection flag. Every field has a plain
 * getter and setter with no validation, defaults or derived values. The bean therefore holds
 * whatever a caller or deserializer puts into it, and nothing checks that fields are consistent
 * with each other.
 */
package com.gm.gumi.model.entity;

public class FinancingAgreementType {
    // 投标 List 协议属性对
    private int id;
    /**
     * May stay null; nothing here requires a name.
     */
    private String name;
    private int grade;
    /**
     * 可投标次数
     */
    private int borrowTimes;
    /**
     * 利率
     */
    private double interestRate;
    /**
     * 管理费收取方式
     */
    private int chargeType;
    /**
     * Stored exactly as given; no check ties it to minPeriods or any other field.
     */
    private int periodDays;
    private int minPeriods;
    /**
     * 预警线比例
     */
    private double warnLineRate;
    /**
     * 平仓线比例
     */
    private double closeLineRate;
    /**
     * 补仓比例
     */
    private double autoAddDepositPercent;
    /**
     * 分成比例
     */
    private double userProfitRate;

    /**
     * 是否选中
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    /**
     * Like every setter in this class, it stores the value as is. Zero, negative and duplicate ids
     * are all accepted.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getBorrowTimes() {
        return borrowTimes;
    }

    public void setBorrowTimes(int borrowTimes) {
        this.borrowTimes = borrowTimes;
    }

    public double getInterestRate() {
        return interestRate;
    }

    /**
     * Rates and ratios are kept as doubles exactly as set. This class neither rounds them nor
     * checks them against a range such as 0 to 1.
     */
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * The meaning of each int code is not defined here; the value is returned unchanged.
     */
    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getPeriodDays() {
        return periodDays;
    }

    public void setPeriodDays(int periodDays) {
        this.periodDays = periodDays;
    }

    public int getMinPeriods() {
        return minPeriods;
    }

    public void setMinPeriods(int minPeriods) {
        this.minPeriods = minPeriods;
    }

    public double getWarnLineRate() {
        return warnLineRate;
    }

    public void setWarnLineRate(double warnLineRate) {
        this.warnLineRate = warnLineRate;
    }

    public double getCloseLineRate() {
        return closeLineRate;
    }

    public void setCloseLineRate(double closeLineRate) {
        this.closeLineRate = closeLineRate;
    }

    public double getAutoAddDepositPercent() {
        return autoAddDepositPercent;
    }

    public void setAutoAddDepositPercent(double autoAddDepositPercent) {
        this.autoAddDepositPercent = autoAddDepositPercent;
    }

    public double getUserProfitRate() {
        return userProfitRate;
    }

    public void setUserProfitRate(double userProfitRate) {
        this.userProfitRate = userProfitRate;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The flag is independent per instance. Selecting one object does nothing to the flags of any
     * other.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

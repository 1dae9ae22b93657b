/*
 * Holds one stock's quote as plain mutable state: its identity and market fields, trading flags,
 * open, close, current, minimum and maximum prices, deal count and money, five price-and-count
 * pairs on each of the buy and sell sides, and a time string. Every accessor only reads or writes
 * its own field, with no checks and no derived values. A caller fills the object one setter at a
 * time, and any field it skips keeps Java's default of 0, 0.0, false or null. The class inherits
 * from BaseEntity.
 */
package com.gm.gumi.model.entity;

public class Stock extends BaseEntity{
    /**
     * An int with no setter guard, so 0 means either an id of zero or an id that was never set.
     */
    private int id;
    private String name;
    /**
     * Typed as Object, so the setter accepts a value of any type, and callers of getPinyin must
     * cast it or call toString themselves.
     */
    private Object pinyin;
    private String stockMarket;
    /**
     * The accessors are named isIsTradable and setIsTradable. Bean introspection therefore reports
     * a property called isTradable, and renaming either accessor changes that property name.
     */
    private boolean isTradable;
    /**
     * tradeStatus and updateMode are bare ints with no constants or range check here, so any int
     * value is stored as given.
     */
    private int tradeStatus;
    private int updateMode;
    private String remark;
    /**
     * closePrice and currentPrice share one declaration, and both read 0.0 until they are set.
     * Their accessors are declared further down, between the field blocks.
     */
    private double closePrice,currentPrice;

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    private double openPrice;
    /**
     * Stays null until setCode is called. No format or length is enforced on the value.
     */
    private String code ;
    private double minPrice ;
    private double maxPrice;
    /**
     * dealCount is a double, while each level count below is an int, so a fractional total can be
     * stored but a fractional level count cannot.
     */
    private double dealCount;
    private double dealMoney;
    /**
     * Each buyNPrice pairs with the buyNCount of the same digit, from 1 to 5. Nothing here keeps
     * the levels sorted or checks that the price and count of a level are set together.
     */
    private double buy1Price;
    private double buy2Price;
    private double buy3Price;
    private double buy4Price;
    private double buy5Price;
    private int buy1Count;
    private int buy2Count;
    private int buy3Count;
    private int buy4Count;
    private int buy5Count;
    /**
     * The sell side mirrors the buy side: sellNPrice pairs with sellNCount for N from 1 to 5, with
     * the same absence of ordering or pairing checks.
     */
    private double sell1Price;
    private double sell2Price;
    private double sell3Price;
    private double sell4Price;
    private double sell5Price;
    private int sell1Count;
    private int sell2Count;
    private int sell3Count;
    private int sell4Count;
    private int sell5Count;
    /**
     * Kept as an unparsed String, so its format is whatever the caller passes to setDataTime, and
     * it cannot be compared as a time without parsing.
     */
    private String dataTime;



    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public Object getPinyin() {
        return pinyin;
    }

    public void setPinyin(Object pinyin) {
        this.pinyin = pinyin;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    /**
     * The getter name comes from prefixing is to the field name isTradable, which yields the
     * doubled isIs.
     */
    public boolean isIsTradable() {
        return isTradable;
    }

    public void setIsTradable(boolean isTradable) {
        this.isTradable = isTradable;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getDealCount() {
        return dealCount;
    }

    public void setDealCount(double dealCount) {
        this.dealCount = dealCount;
    }

    public double getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(double dealMoney) {
        this.dealMoney = dealMoney;
    }

    public double getBuy1Price() {
        return buy1Price;
    }

    public void setBuy1Price(double buy1Price) {
        this.buy1Price = buy1Price;
    }

    public double getBuy2Price() {
        return buy2Price;
    }

    public void setBuy2Price(double buy2Price) {
        this.buy2Price = buy2Price;
    }

    public double getBuy3Price() {
        return buy3Price;
    }

    public void setBuy3Price(double buy3Price) {
        this.buy3Price = buy3Price;
    }

    public double getBuy4Price() {
        return buy4Price;
    }

    public void setBuy4Price(double buy4Price) {
        this.buy4Price = buy4Price;
    }

    public double getBuy5Price() {
        return buy5Price;
    }

    public void setBuy5Price(double buy5Price) {
        this.buy5Price = buy5Price;
    }

    public int getBuy1Count() {
        return buy1Count;
    }

    public void setBuy1Count(int buy1Count) {
        this.buy1Count = buy1Count;
    }

    public int getBuy2Count() {
        return buy2Count;
    }

    public void setBuy2Count(int buy2Count) {
        this.buy2Count = buy2Count;
    }

    public int getBuy3Count() {
        return buy3Count;
    }

    public void setBuy3Count(int buy3Count) {
        this.buy3Count = buy3Count;
    }

    public int getBuy4Count() {
        return buy4Count;
    }

    public void setBuy4Count(int buy4Count) {
        this.buy4Count = buy4Count;
    }

    public int getBuy5Count() {
        return buy5Count;
    }

    public void setBuy5Count(int buy5Count) {
        this.buy5Count = buy5Count;
    }

    public double getSell1Price() {
        return sell1Price;
    }

    public void setSell1Price(double sell1Price) {
        this.sell1Price = sell1Price;
    }

    public double getSell2Price() {
        return sell2Price;
    }

    public void setSell2Price(double sell2Price) {
        this.sell2Price = sell2Price;
    }

    public double getSell3Price() {
        return sell3Price;
    }

    public void setSell3Price(double sell3Price) {
        this.sell3Price = sell3Price;
    }

    public double getSell4Price() {
        return sell4Price;
    }

    public void setSell4Price(double sell4Price) {
        this.sell4Price = sell4Price;
    }

    public double getSell5Price() {
        return sell5Price;
    }

    public void setSell5Price(double sell5Price) {
        this.sell5Price = sell5Price;
    }

    public int getSell1Count() {
        return sell1Count;
    }

    public void setSell1Count(int sell1Count) {
        this.sell1Count = sell1Count;
    }

    public int getSell2Count() {
        return sell2Count;
    }

    public void setSell2Count(int sell2Count) {
        this.sell2Count = sell2Count;
    }

    public int getSell3Count() {
        return sell3Count;
    }

    public void setSell3Count(int sell3Count) {
        this.sell3Count = sell3Count;
    }

    public int getSell4Count() {
        return sell4Count;
    }

    public void setSell4Count(int sell4Count) {
        this.sell4Count = sell4Count;
    }

    public int getSell5Count() {
        return sell5Count;
    }

    public void setSell5Count(int sell5Count) {
        this.sell5Count = sell5Count;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }
}

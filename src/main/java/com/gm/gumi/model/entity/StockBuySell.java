/*
 * Holds one order-book level as a text tag, a price and a count, set through the constructor and
 * mutable afterwards.
 */
package com.gm.gumi.model.entity;

/**
 * One level of the order book, e.g. "卖1" with its price and count.
 */
public class StockBuySell {
    private String tag;
    /**
     * Held as a double, so a price such as 10.1 is a binary approximation and needs formatting
     * before display.
     */
    private double price;
    private int count;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public StockBuySell(String tag, double price, int count) {
        this.tag = tag;
        this.price = price;
        this.count = count;
    }
}

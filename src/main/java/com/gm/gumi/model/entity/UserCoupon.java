/*
 * Holds one coupon's id, type, amount, rate, expiry and status, plus a selected flag, with
 * identity defined by id alone.
 */
package com.gm.gumi.model.entity;

/**
 * A coupon of the user; status 0/1 usable, 2 used, 3 expired. selected is a UI flag.
 * Two coupons are equal when their ids are.
 */
public class UserCoupon {
    private int id;
    private String typeName;
    private double totalAmount;
    private String discountRate;
    private String expireTime;
    private int status;
    private String statusName;
    /**
     * Ignored by equals and hashCode, so toggling it does not change which set slot a coupon
     * occupies or which list entry it matches.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Compares only id, so two coupons with id 7 but different status or selected flags are equal;
     * null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserCoupon && ((UserCoupon) o).id == id;
    }

    /**
     * Returns id itself, e.g. 7 for id 7, which matches equals so hash-based collections keep one
     * entry per id.
     */
    @Override
    public int hashCode() {
        return id;
    }
}

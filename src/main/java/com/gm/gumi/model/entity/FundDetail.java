/*
 * Carries one balance movement as four strings, plus whatever BaseEntity adds, with only getters
 * and setters and the implicit no-arg constructor.
 */
package com.gm.gumi.model.entity;

/**
 * One balance movement of the user.
 */
public class FundDetail extends BaseEntity {
    private String time;
    private String actionTypeName;
    /**
     * Kept as a String, so any sign or formatting is whatever was set; parse it before doing
     * arithmetic.
     */
    private String money;
    private String remark;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getActionTypeName() {
        return actionTypeName;
    }

    public void setActionTypeName(String actionTypeName) {
        this.actionTypeName = actionTypeName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

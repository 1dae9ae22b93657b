/*
 * Plain bean pairing a phone number with a bank id and a checked flag. It has no validation, and
 * instances come from either the empty constructor plus setters or the all-fields constructor.
 */
package com.gm.gumi.model.entity;

public class PhoneNumber {

    private String phoneNumber;
    private int bankId;
    private boolean checked;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public PhoneNumber() {
    }

    /**
     * Sets all three fields in one step; no argument is checked.
     */
    public PhoneNumber(String phoneNumber, int bankId, boolean checked) {
        this.phoneNumber = phoneNumber;
        this.bankId = bankId;
        this.checked = checked;
    }
}

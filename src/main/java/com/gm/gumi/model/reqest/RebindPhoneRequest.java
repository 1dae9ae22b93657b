/*
 * Carries a new phone number with its reset code for a rebinding request.
 */
package com.gm.gumi.model.reqest;

public class RebindPhoneRequest {
    private String phoneNumber;
    /**
     * Kept as a String, so leading zeros survive. Nothing ties it to phoneNumber beyond being in
     * the same object.
     */
    private String phoneNumberResetCode;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumberResetCode() {
        return phoneNumberResetCode;
    }

    public void setPhoneNumberResetCode(String phoneNumberResetCode) {
        this.phoneNumberResetCode = phoneNumberResetCode;
    }

    public RebindPhoneRequest() {
    }

    /**
     * The arguments are two Strings, phone number first, so swapping them would still compile.
     */
    public RebindPhoneRequest(String phoneNumber, String phoneNumberResetCode) {
        this.phoneNumber = phoneNumber;
        this.phoneNumberResetCode = phoneNumberResetCode;
    }
}

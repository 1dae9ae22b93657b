/*
 * Carries the new password, the verification code and a phone number for a password reset.
 */
package com.gm.gumi.model.reqest;

/**
 * 重置密码；phoneNumber 为 null 时不发送
 */
public class ResetPasswordRequest {
    private String password;
    private String code;
    /**
     * Left null by the no-arg constructor unless it is set.
     */
    private String phoneNumber;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public ResetPasswordRequest() {
    }

    /**
     * The order is password, code, phoneNumber, all Strings, so misordered arguments still
     * compile.
     */
    public ResetPasswordRequest(String password, String code, String phoneNumber) {
        this.password = password;
        this.code = code;
        this.phoneNumber = phoneNumber;
    }
}

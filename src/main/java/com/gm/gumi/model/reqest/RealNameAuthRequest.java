/*
 * Carries a real name and an identity card number for verification, both kept as plain strings.
 */
package com.gm.gumi.model.reqest;

/**
 * 实名认证
 */
public class RealNameAuthRequest {
    private String realName;
    private String idCardNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public RealNameAuthRequest() {
    }

    /**
     * Name first, card number second; both are Strings, so reversing them compiles.
     */
    public RealNameAuthRequest(String realName, String idCardNumber) {
        this.realName = realName;
        this.idCardNumber = idCardNumber;
    }
}

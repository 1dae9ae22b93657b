/*
 * Carries an int purpose code and an optional phone number for requesting a text code.
 */
package com.gm.gumi.model.reqest;

/**
 * 发送短信验证码，type 为验证码用途；phoneNumber 为空时发给当前登录用户
 */
public class SendSmsRequestBody {
    private int type;
    /**
     * Has no getter or setter, so it can only be set through the two-argument constructor.
     */
    private String phoneNumber;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SendSmsRequestBody() {
    }

    public SendSmsRequestBody(int type) {
        this.type = type;
    }

    public SendSmsRequestBody(int type, String phoneNumber) {
        this.type = type;
        this.phoneNumber = phoneNumber;
    }
}

/*
 * Holds the single phone number for the registration SMS.
 */
package com.gm.gumi.model.reqest;

/**
 * 发送注册短信请求的实体
 */

public class SendRegistSmsRequestBody{
    /**
     * A capitalized field exposed through accessors as the bean property phoneNumber.
     */
    private String PhoneNumber;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public SendRegistSmsRequestBody() {
    }

    public SendRegistSmsRequestBody(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}

package com.gm.gumi.model.reqest;

/**
 * 发送短信验证码，type 为验证码用途
 */
public class SendSmsRequestBody {
    private int type;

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
}

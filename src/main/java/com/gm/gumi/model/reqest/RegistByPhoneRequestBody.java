/*
 * Holds a phone number, password and code for registration by phone. Every field is a capitalized
 * String.
 */
package com.gm.gumi.model.reqest;

public class RegistByPhoneRequestBody {

    /**
     * The capitalized field names differ from the bean property names phoneNumber, password and
     * code that the accessors expose.
     */
    private String PhoneNumber;
    private String Password;

    private String Code;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public RegistByPhoneRequestBody() {
    }

    /**
     * All three parameters are Strings in the order phone, password, code, so the compiler cannot
     * catch a swapped argument.
     */
    public RegistByPhoneRequestBody(String phoneNumber, String password, String code) {
        PhoneNumber = phoneNumber;
        Password = password;
        Code = code;
    }
}

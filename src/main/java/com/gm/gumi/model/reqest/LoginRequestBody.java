/*
 * Holds login credentials, a remember flag and a return URL. Three fields are capitalized while
 * their accessors follow bean naming.
 */
package com.gm.gumi.model.reqest;

public class LoginRequestBody {
    /**
     * Field names start with a capital letter, but the accessors expose userNameOrEmailAddress,
     * password and rememberMe. A mapper that reads fields and one that reads accessors therefore
     * see different names.
     */
    private String UserNameOrEmailAddress;
    private String Password;
    private boolean RememberMe;
    /**
     * Unlike the other three fields, this one is lower-case, so its field name and bean property
     * name match.
     */
    private String returnUrl;

    public String getUserNameOrEmailAddress() {
        return UserNameOrEmailAddress;
    }

    public void setUserNameOrEmailAddress(String userNameOrEmailAddress) {
        UserNameOrEmailAddress = userNameOrEmailAddress;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public boolean isRememberMe() {
        return RememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        RememberMe = rememberMe;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public LoginRequestBody() {
    }

    public LoginRequestBody(String userNameOrEmailAddress, String password, boolean rememberMe, String returnUrl) {
        UserNameOrEmailAddress = userNameOrEmailAddress;
        Password = password;
        RememberMe = rememberMe;
        this.returnUrl = returnUrl;
    }
}

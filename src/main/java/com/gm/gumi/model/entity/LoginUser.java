/*
 * Process-wide singleton for the signed-in user's session and account data. Most string and money
 * fields write through to the default SharedPref store when set. When read, they reload from
 * SharedPref if the in-memory value is empty or not positive. isLogin, the identity, phone and
 * admin flags, referUserGrade, totalReferedUserCount and the bank and coupon lists live only in
 * memory. setUserInfos copies a server user-info result in, parsing money strings to floats.
 * logout clears cookies, the cookie cache and the pattern-lock store, then resets every field
 * through its setter.
 */
package com.gm.gumi.model.entity;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.kit.XorCodec;
import cn.droidlover.xdroidmvp.kit.SharedPref;

import com.gm.gumi.App;
import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.kit.PersistentCookieStore;
import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.response.GetUserInfoResponse;

import java.util.List;

public class LoginUser extends BaseModel {

    /**
     * Created eagerly when the class loads. The private constructor leaves this as the only
     * instance.
     */
    private static final LoginUser ourInstance = new LoginUser();

    public static LoginUser getInstance() {
        return ourInstance;
    }

    private boolean isLogin;
    private String id;
    private String userName;
    private String password;
    private boolean rememberPwd;

    /**
     * Money fields start at 0, so their first read goes to SharedPref.
     */
    private float frozenMoney = 0;
    private float guerdonMonery = 0;

    private boolean isIdentityValidated;
    private boolean isPhoneNumberConfirmed;
    private boolean isTenantAdmin;

    private float balance = 0;
    private String phoneNumber;
    private String realName;
    private int referUserGrade;
    private String sharingKey;
    private float totalGuerdonMonery;
    private int totalReferedUserCount;

    // 可用额度
    private float usableMoney = 0;
    private List<BankCard> userBanks;
    private List<UserCoupon> userCoupons;

    private LoginUser() {
    }

    /**
     * Each setter below also updates SharedPref where that field is stored there, so the reset
     * reaches the stored copies as well as memory.
     */
    public void logout() {
        PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();
        cookieStore.removeExpiredCookie();
        cookieStore.removeAllCookies();
        CookieCache.getInstance().clear();
        // Pattern-lock data uses its own named store, separate from the default store used by get
        // and set below.
        SharedPref.getInstance(App.getContext(), "SP_PATTERN_LOCK").clear();

        setLogin(false);
        setRememberPwd(false);
        setId(null);
        setUserName(null);
        setPassword(null);
        setFrozenMoney(0);
        setGuerdonMonery(0);
        setIdentityValidated(false);
        setPhoneNumberConfirmed(false);
        setTenantAdmin(false);
        setBalance(0);
        setPhoneNumber(null);
        setRealName(null);
        // The grade resets to 1, not 0.
        setReferUserGrade(1);
        setSharingKey(null);
        setTotalGuerdonMonery(0);
        setTotalReferedUserCount(0);
        setUsableMoney(0);
        setUserBanks(null);
        setUserCoupons(null);
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isRememberPwd() {
        // SharedPref is read only while the in-memory flag is false. Once true, it stays true
        // until setRememberPwd(false).
        if (!rememberPwd) {
            rememberPwd = get("REMEMBER_PWD", false);
        }
        return rememberPwd;
    }

    public void setRememberPwd(boolean rememberPwd) {
        this.rememberPwd = rememberPwd;
        set("REMEMBER_PWD", rememberPwd);
    }

    public String getId() {
        // A null or empty id falls back to the stored "id" value.
        if (TextUtils.isEmpty(id)) {
            id = get("id", null);
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
        set("id", id);
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = get("name", null);
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        set("name", userName);
    }

    public float getFrozenMoney() {
        // Any value at or below zero triggers a SharedPref read. A stored 0 or negative amount is
        // therefore re-read on every call, and the stored value wins over memory.
        if (frozenMoney <= 0) {
            frozenMoney = get("frozenMoney", 0.0F);
        }
        return frozenMoney;
    }

    public void setFrozenMoney(float frozenMoney) {
        this.frozenMoney = frozenMoney;
        set("frozenMoney", frozenMoney);
    }

    public float getGuerdonMonery() {
        if (guerdonMonery <= 0) {
            guerdonMonery = get("guerdonMonery", 0.0F);
        }
        return guerdonMonery;
    }

    public void setGuerdonMonery(float guerdonMonery) {
        this.guerdonMonery = guerdonMonery;
        set("guerdonMonery", guerdonMonery);
    }

    public boolean isIdentityValidated() {
        return isIdentityValidated;
    }

    public void setIdentityValidated(boolean identityValidated) {
        isIdentityValidated = identityValidated;
    }

    public boolean isPhoneNumberConfirmed() {
        return isPhoneNumberConfirmed;
    }

    public void setPhoneNumberConfirmed(boolean phoneNumberConfirmed) {
        isPhoneNumberConfirmed = phoneNumberConfirmed;
    }

    public boolean isTenantAdmin() {
        return isTenantAdmin;
    }

    public void setTenantAdmin(boolean tenantAdmin) {
        isTenantAdmin = tenantAdmin;
    }

    public float getBalance() {
        if (balance <= 0) {
            balance = get("balance", 0.0F);
        }
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
        set("balance", balance);
    }

    public String getPhoneNumber() {
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = get("PHONE_NUMBER", null);
        }
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        set("PHONE_NUMBER", phoneNumber);
    }

    public String getRealName() {
        if (TextUtils.isEmpty(realName)) {
            realName = get("realName", null);
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        set("realName", realName);
    }

    public int getReferUserGrade() {
        return referUserGrade;
    }

    public void setReferUserGrade(int referUserGrade) {
        this.referUserGrade = referUserGrade;
    }

    public String getSharingKey() {
        if (TextUtils.isEmpty(sharingKey)) {
            sharingKey = get("sharingKey", null);
        }
        return sharingKey;
    }

    public void setSharingKey(String sharingKey) {
        this.sharingKey = sharingKey;
        set("sharingKey", sharingKey);
    }

    public float getTotalGuerdonMonery() {
        if (totalGuerdonMonery <= 0) {
            totalGuerdonMonery = get("totalGuerdonMonery", 0.0F);
        }
        return totalGuerdonMonery;
    }

    public void setTotalGuerdonMonery(float totalGuerdonMonery) {
        this.totalGuerdonMonery = totalGuerdonMonery;
        set("totalGuerdonMonery", totalGuerdonMonery);
    }

    public int getTotalReferedUserCount() {
        return totalReferedUserCount;
    }

    public void setTotalReferedUserCount(int totalReferedUserCount) {
        this.totalReferedUserCount = totalReferedUserCount;
    }

    public float getUsableMoney() {
        if (usableMoney <= 0) {
            usableMoney = get("usableMoney", 0.0F);
        }
        return usableMoney;
    }

    public void setUsableMoney(float usableMoney) {
        this.usableMoney = usableMoney;
        set("usableMoney", usableMoney);
    }

    public String getPassword() {
        if (TextUtils.isEmpty(password)) {
            // Runs only when the in-memory password is null or empty. The stored text is passed
            // through XorCodec.decode with a constant key, the reverse of setPassword. Any
            // exception during that is caught and printed.
            try {
                password = get("PASSWORD", null);
                if (!TextUtils.isEmpty(password)) {
                    byte[] bytes = XorCodec.decode(password, "PASSWORD_KEY_PLACEHOLDER".getBytes());
                    password = new String(bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        // A null or empty password clears the stored entry instead of being encoded.
        if (TextUtils.isEmpty(password)) {
            set("PASSWORD", null);
        } else{
            set("PASSWORD", XorCodec.encode(password.getBytes(), "PASSWORD_KEY_PLACEHOLDER".getBytes()));
        }
    }

    public List<BankCard> getUserBanks() {
        return userBanks;
    }

    public void setUserBanks(List<BankCard> userBanks) {
        this.userBanks = userBanks;
    }

    public List<UserCoupon> getUserCoupons() {
        return userCoupons;
    }

    public void setUserCoupons(List<UserCoupon> userCoupons) {
        this.userCoupons = userCoupons;
    }

    /**
     * A null argument leaves every field untouched.
     */
    public void setUserInfos(GetUserInfoResponse.ResultBean infosBean) {
        if (infosBean != null) {
            try {
                // parseFloat catches its own errors and returns 0, so a null or malformed amount
                // from the server stores 0 rather than aborting.
                float frozenMoney = parseFloat(infosBean.getFrozenMoney());
                float guerdonMonery = parseFloat(infosBean.getGuerdonMonery());
                float money = parseFloat(infosBean.getMoney());
                float totalGuerdonMonery = parseFloat(infosBean.getTotalGuerdonMonery());
                float usableMoney = parseFloat(infosBean.getUsableMoney());

                setFrozenMoney(frozenMoney);
                setGuerdonMonery(guerdonMonery);
                setBalance(money);
                setTotalGuerdonMonery(totalGuerdonMonery);
                setUsableMoney(usableMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These run whatever happened with the money fields above. setId and setUserName also
            // overwrite the stored copies.
            setIdentityValidated(infosBean.isIdentityValidated());
            setPhoneNumberConfirmed(infosBean.isPhoneNumberConfirmed());
            setTenantAdmin(infosBean.isTenantAdmin());
            setPhoneNumber(infosBean.getPhoneNumber());
            setRealName(infosBean.getRealName());
            setReferUserGrade(infosBean.getReferUserGrade());
            setSharingKey(infosBean.getSharingKey());
            setTotalReferedUserCount(infosBean.getTotalReferedUserCount());
            setId(infosBean.getId());
            setUserName(infosBean.getUserName());
            setUserBanks(infosBean.getUserBanks());
            setUserCoupons(infosBean.getUserCoupons());
        }
    }

    /**
     * Strips thousands separators before parsing: "1,234.50" becomes "1234.50", giving 1234.5f.
     * Null or non-numeric input yields 0.
     */
    private float parseFloat(String s) {
        float f = 0;
        try {
            s = s.replaceAll(",", "");
            f = Float.parseFloat(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * All typed overloads share one key space in the default store. Each key used here is read and
     * written with only one type.
     */
    private void set(String key, String value) {
        SharedPref.getInstance(App.getContext()).putString(key, value);
    }

    private String get(String key, String defaultValue) {
        return SharedPref.getInstance(App.getContext()).getString(key, defaultValue);
    }

    private void set(String key, boolean value) {
        SharedPref.getInstance(App.getContext()).putBoolean(key, value);
    }

    private boolean get(String key, boolean defaultValue) {
        return SharedPref.getInstance(App.getContext()).getBoolean(key, defaultValue);
    }

    private void set(String key, int value) {
        SharedPref.getInstance(App.getContext()).putInt(key, value);
    }

    private int get(String key, int defaultValue) {
        return SharedPref.getInstance(App.getContext()).getInt(key, defaultValue);
    }

    private void set(String key, float value) {
        SharedPref.getInstance(App.getContext()).putFloat(key, value);
    }

    private float get(String key, float defaultValue) {
        return SharedPref.getInstance(App.getContext()).getFloat(key, defaultValue);
    }

}

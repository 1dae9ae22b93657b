/*
 * Adds to the base model one user's account snapshot: balances as text, verification and admin
 * flags, referral figures, and lists of bank cards and coupons.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.BankCard;
import com.gm.gumi.model.entity.UserCoupon;

import java.util.List;

/**
 * 获取用户信息
 */
public class GetUserInfoResponse extends BaseModel {

    /**
     * Null until set, so callers check getResult before reading any field of it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Money figures are strings. The boolean JSON keys keep their "is" prefix, so the accessors
     * are written by hand.
     */
    public static class ResultBean {

        /**
         * A String here, unlike the int ids of the other records.
         */
        private String id;
        /**
         * All six money fields are Strings, so they keep whatever format was set and must be
         * parsed before arithmetic, e.g. when comparing usableMoney to a withdrawal amount.
         */
        private String frozenMoney;
        private String guerdonMonery;
        private String money;
        /**
         * Stored separately from guerdonMonery; nothing here sums the two.
         */
        private String totalGuerdonMonery;
        private String usableMoney;
        /**
         * These flags default to false, so an absent flag reads as not validated, not confirmed
         * and not admin.
         */
        private boolean isIdentityValidated;
        private boolean isPhoneNumberConfirmed;
        private boolean isTenantAdmin;
        /**
         * Stored apart from isPhoneNumberConfirmed; setting one does not change the other.
         */
        private String phoneNumber;
        private String realName;
        /**
         * referUserGrade and totalReferedUserCount are ints that default to 0 when unset.
         */
        private int referUserGrade;
        /**
         * Kept as text, with no generation or check here.
         */
        private String sharingKey;
        private int totalReferedUserCount;
        private String userName;
        /**
         * These lists stay null until set; an empty list and no list are different cases for
         * callers.
         */
        private List<BankCard> userBanks;
        /**
         * UserCoupon compares by id alone, so contains or indexOf on this list matches a coupon by
         * id whatever its selected flag.
         */
        private List<UserCoupon> userCoupons;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFrozenMoney() {
            return frozenMoney;
        }

        public void setFrozenMoney(String frozenMoney) {
            this.frozenMoney = frozenMoney;
        }

        public String getGuerdonMonery() {
            return guerdonMonery;
        }

        public void setGuerdonMonery(String guerdonMonery) {
            this.guerdonMonery = guerdonMonery;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTotalGuerdonMonery() {
            return totalGuerdonMonery;
        }

        public void setTotalGuerdonMonery(String totalGuerdonMonery) {
            this.totalGuerdonMonery = totalGuerdonMonery;
        }

        public String getUsableMoney() {
            return usableMoney;
        }

        public void setUsableMoney(String usableMoney) {
            this.usableMoney = usableMoney;
        }

        /**
         * Named without the doubled prefix, so the getter is isIdentityValidated rather than
         * isIsIdentityValidated.
         */
        public boolean isIdentityValidated() {
            return isIdentityValidated;
        }

        /**
         * The setter drops the prefix too, taking identityValidated and writing it to the prefixed
         * field.
         */
        public void setIdentityValidated(boolean identityValidated) {
            this.isIdentityValidated = identityValidated;
        }

        public boolean isPhoneNumberConfirmed() {
            return isPhoneNumberConfirmed;
        }

        public void setPhoneNumberConfirmed(boolean phoneNumberConfirmed) {
            this.isPhoneNumberConfirmed = phoneNumberConfirmed;
        }

        public boolean isTenantAdmin() {
            return isTenantAdmin;
        }

        public void setTenantAdmin(boolean tenantAdmin) {
            this.isTenantAdmin = tenantAdmin;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getReferUserGrade() {
            return referUserGrade;
        }

        public void setReferUserGrade(int referUserGrade) {
            this.referUserGrade = referUserGrade;
        }

        public String getSharingKey() {
            return sharingKey;
        }

        public void setSharingKey(String sharingKey) {
            this.sharingKey = sharingKey;
        }

        public int getTotalReferedUserCount() {
            return totalReferedUserCount;
        }

        public void setTotalReferedUserCount(int totalReferedUserCount) {
            this.totalReferedUserCount = totalReferedUserCount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns the stored list itself, so changes made through it change this object's list.
         */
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
    }
}

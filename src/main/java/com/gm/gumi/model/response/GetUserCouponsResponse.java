/*
 * Carries a list of UserCoupon in result. The setter keeps the given list reference, and getResult
 * returns null before it runs.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;
import com.gm.gumi.model.entity.UserCoupon;

import java.util.List;

public class GetUserCouponsResponse extends BaseModel {

    private List<UserCoupon> result;

    public List<UserCoupon> getResult() {
        return result;
    }

    public void setResult(List<UserCoupon> result) {
        this.result = result;
    }

}

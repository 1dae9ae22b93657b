/*
 * WithdrawView with no presenter type given: settlement and remargin results, nothing else.
 */
package com.gm.gumi.view;

public interface CouponListView extends WithdrawView {
}

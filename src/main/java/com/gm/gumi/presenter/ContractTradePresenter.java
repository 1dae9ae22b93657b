package com.gm.gumi.presenter;

import com.gm.gumi.view.CouponListView;

/**
 * This compiles only because CouponListView meets TradingPresenter's WithdrawView bound.
 */
public class ContractTradePresenter extends TradingPresenter<CouponListView> {
    public void refresh(int contractId) {
    }
}

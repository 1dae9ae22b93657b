/*
 * Shows the withdrawal records by handing BaseFragmentActivity a new WithdrawCashRecordFragment
 * and the record screen title.
 */
package com.gm.gumi.ui.activity;

import android.support.v4.app.Fragment;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.WithdrawCashRecordFragment;

/**
 * Description：提现记录 - Controller
 */
public class WithdrawCashRecordActivity extends BaseFragmentActivity {

    @Override
    protected Fragment getFragment() {
        return new WithdrawCashRecordFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.withdraw_cash_record;
    }
}

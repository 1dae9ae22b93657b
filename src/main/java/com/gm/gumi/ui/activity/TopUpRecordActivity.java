/*
 * Hosts a new TopUpRecordFragment in the screen provided by BaseFragmentActivity, titled with the
 * top-up record string.
 */
package com.gm.gumi.ui.activity;

import android.support.v4.app.Fragment;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.TopUpRecordFragment;

public class TopUpRecordActivity extends BaseFragmentActivity {

    @Override
    protected Fragment getFragment() {
        return new TopUpRecordFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.top_up_record;
    }
}

/*
 * Supplies a new MonthMatchRankingFragment on each getFragment call and the month-ranking title
 * through the two hooks BaseFragmentActivity asks for.
 */
package com.gm.gumi.ui.activity;

import android.support.v4.app.Fragment;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.MonthMatchRankingFragment;

/**
 * 月度比赛排名
 */

public class MothMatchRankingActivity extends BaseFragmentActivity {
    @Override
    protected Fragment getFragment() {
        return new MonthMatchRankingFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.month_match_ranking;
    }
}

/*
 * Hosts three tabbed pages of money records in a ViewPager: all entries, top-ups and withdrawals.
 * A fragment adapter drives the pager, and the TabLayout takes its labels from the adapter's
 * titles.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.FundDetailFragment;
import com.gm.gumi.ui.fragment.TopUpRecordFragment;
import com.gm.gumi.ui.fragment.WithdrawCashRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class FundDetailListActivity extends BaseMvpActivity {

	List<Fragment> fragments = new ArrayList<>();
	cn.droidlover.xdroidmvp.base.XFragmentAdapter pagerAdapter;
	@BindView(R.id.viewPager) ViewPager viewPager;
	@BindView(R.id.tabLayout) TabLayout tabLayout;

	@Override public int getLayoutId() {
		return R.layout.activity_fund_detail_list_with_tab;
	}

	@Override public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
		return null;
	}

	@Override public void initData(Bundle savedInstanceState) {
		setTitle(R.string.fund_detail);
		// Cleared first so that a repeated initData does not append the pages a second time.
		fragments.clear();
		fragments.add(FundDetailFragment.newInstance(0));
		fragments.add(TopUpRecordFragment.newInstance());
		fragments.add(WithdrawCashRecordFragment.newInstance());
		// Titles pair with the fragments by index, so both must keep the same order and the same
		// count of three.
		String[] tabs = new String[]{getString(R.string.all), getString(R.string.top_up_record), getString(R.string.withdraw_cash_record)};

		// The adapter is created once and reused. It is handed this same fragments list.
		if (pagerAdapter == null) {
			pagerAdapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getSupportFragmentManager(), fragments, tabs);
		}
		viewPager.setAdapter(pagerAdapter);
		// A limit of 3 is at least the page count, so none of the three fragments is destroyed
		// while swiping.
		viewPager.setOffscreenPageLimit(3);
		tabLayout.setupWithViewPager(viewPager);
	}
}

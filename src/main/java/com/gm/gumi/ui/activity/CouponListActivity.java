/*
 * Shows a three-tab coupon screen: CouponFragment pages created with types 1, 2 and 3 go into a
 * ViewPager through an XFragmentAdapter, and the TabLayout is linked to that pager.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseMvpActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    cn.droidlover.xdroidmvp.base.XFragmentAdapter pagerAdapter;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list_with_tab;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.my_discount_coupon);
        // Clearing first keeps the list at three pages if initData runs again on this instance.
        fragments.clear();

        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));

        // Listed in the same order as the fragments above, so type 1 sits beside the unused label,
        // 2 beside used and 3 beside out of date.
        String[] titles = {getString(R.string.unused),
                getString(R.string.used),
                getString(R.string.out_of_date)};

        // The adapter is built once; a later call keeps the existing adapter and does not pass
        // these titles again.
        if (pagerAdapter == null) {
            pagerAdapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        }

        viewPager.setAdapter(pagerAdapter);

        // With three pages a limit of 3 covers every other page, so no fragment is dropped when
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);

        // Must come after setAdapter, because the tabs are built from the adapter already on the
        // pager.
        tabLayout.setupWithViewPager(viewPager);

    }
}

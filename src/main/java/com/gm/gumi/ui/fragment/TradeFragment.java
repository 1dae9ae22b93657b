/*
 * Shows a two-tab trade screen. initData builds one TradeSubFragment per contract status and hands
 * them to a ViewPager, and the TabLayout takes its tab labels from the titles array in the same
 * order. The host can ask both pages to reload through refreshOnVisible, or to empty their
 * contract lists through refreshSubFragments. Both of those calls use the page fields that
 * setupViewPager fills in.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gm.gumi.R;

import java.util.ArrayList;
import java.util.List;

public class TradeFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    cn.droidlover.xdroidmvp.base.XFragmentAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, matched by position to the fragments list: the first label goes with the holding
     * page and the second with the settled page.
     */
    String[] titles = {"操盘中", "已结算"};

    /**
     * References to the two pages, kept so the refresh methods can reach them without going
     * through the adapter.
     */
    private TradeSubFragment holdingFragment;
    private TradeSubFragment settledFragment;



    public static TradeFragment newInstance() {
        return new TradeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    public Object createPresenter() {
        return null;
    }




    @Override
    public void initData(final Bundle savedInstanceState) {
        setupViewPager();

    }

    /**
     * Creates both pages and attaches them to the pager, and the pager to the tab bar.
     */
    private void setupViewPager() {


        // Status 2 = Holding, Status 1 = Settled
        holdingFragment = TradeSubFragment.newInstance(2);
        settledFragment = TradeSubFragment.newInstance(1);

        // Clearing the list first means a repeated setup replaces the two pages instead of
        // appending a second pair.
        fragments.clear();
        fragments.add(holdingFragment);
        fragments.add(settledFragment);
        // An adapter left from an earlier setup is reused, not rebuilt.
        if (adapter == null)
            adapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        // Keeping up to two offscreen pages means neither tab's page is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // Called after setAdapter so the tab bar builds its tabs from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 可见时刷新各 tab 数据
     */
    public void refreshOnVisible() {
        // Does nothing unless the fragment is resumed, so a reload is never started for a screen
        // the user cannot see.
        if (!isResumed()) return;
        // Each page is null-checked because this can run before setupViewPager has created them.
        if (holdingFragment != null) holdingFragment.refreshIfLoggedIn();
        if (settledFragment != null) settledFragment.refreshIfLoggedIn();
    }

    /**
     * 清空子 fragment 合约列表
     */
    public void refreshSubFragments() {
        // Unlike refreshOnVisible, this does not check for null pages.
        holdingFragment.clearContracts();
        settledFragment.clearContracts();
    }

}

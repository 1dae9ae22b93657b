/*
 * Shows four trade fragments (buy, sell, withdraw, query) as pages of a ViewPager tied to a
 * TabLayout, for the contract id and amount read from the intent. No contract is picked here, so a
 * missing id reaches the fragments as -1. Page titles are matched to fragments by index in the
 * adapter.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.TradeOperationFragment;
import com.gm.gumi.ui.fragment.TradeQueryFragment;
import com.gm.gumi.ui.fragment.UserStockListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 */

public class MyTradingActivity_old extends BaseMvpActivity {

    private List<Fragment> fragmentList = new ArrayList<>();
    private cn.droidlover.xdroidmvp.base.XFragmentAdapter pagerAdapter;
    private int tradeId,tradeTag;
    private double tradeAmount;
    private Intent intent;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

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
        setTitle(R.string.my_trade);
        intent = getIntent();
        try {
            tradeId = intent.getIntExtra("id",-1);
            tradeAmount = intent.getDoubleExtra("amount", 0);
            tradeTag = intent.getIntExtra("tag", -1);
        } catch (Exception e) {
        }
        // Clearing keeps the list at exactly four pages if initData runs again, matching the four
        // titles by index.
        fragmentList.clear();//清空
        fragmentList.add(TradeOperationFragment.newInstance(0,tradeId,tradeAmount));//买入
        fragmentList.add(TradeOperationFragment.newInstance(1,tradeId,tradeAmount));//卖出
        fragmentList.add(UserStockListFragment.newInstance(2, tradeId, false, true)); // 撤单
        fragmentList.add(TradeQueryFragment.newInstance(tradeId));//查询
        String[] titleArray = new String[]{
                getString(R.string.buy),
                getString(R.string.sell),
                getString(R.string.withdraw_delegation),
                getString(R.string.search_trade)};
        // The adapter is built once and keeps the same list object, which was refilled above.
        if (pagerAdapter == null) {
            pagerAdapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getSupportFragmentManager(),
                    fragmentList, titleArray);
        }
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive whichever one is current.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);

        // Tag 0 or 1 selects buy or sell. Other tags leave the pager on page 0, which is also buy.
        if(tradeTag==0) {
            viewPager.setCurrentItem(0);
        }else if(tradeTag==1) {
            viewPager.setCurrentItem(1);
        }
    }
}

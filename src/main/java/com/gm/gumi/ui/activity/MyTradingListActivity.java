/*
 * Lists the user's trades in two ViewPager pages linked to a TabLayout. Each page is a
 * TradeSubFragment, built with 2 for the in-progress tab and 1 for the settled tab. Titles are
 * paired with fragments by index through the adapter.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.TradeSubFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */

public class MyTradingListActivity extends BaseMvpActivity{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    cn.droidlover.xdroidmvp.base.XFragmentAdapter pagerAdapter;
    List<Fragment> fragmentList = new ArrayList<>();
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
        // Clearing keeps exactly two fragments, matching the two titles, if initData runs again.
        fragmentList.clear();//清空
        fragmentList.add(TradeSubFragment.newInstance(2));//操盘中
        fragmentList.add(TradeSubFragment.newInstance(1));//已结算
        String[] titleArray = new String[]{"操盘中", "已结算"};
        // Built only once; a later call reuses it with the refilled list.
        if (pagerAdapter == null) {
            pagerAdapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getSupportFragmentManager(),
                    fragmentList, titleArray);
        }
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either one.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

    }
}

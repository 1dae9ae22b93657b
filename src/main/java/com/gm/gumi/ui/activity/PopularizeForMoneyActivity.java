/*
 * Shows two tabbed pages, a detail list and a user list, in a ViewPager linked to a TabLayout.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.MyPopularizeUserFragment;
import com.gm.gumi.ui.fragment.PopularizeDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class PopularizeForMoneyActivity extends BaseMvpActivity {
    cn.droidlover.xdroidmvp.base.XFragmentAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();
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
        setTitle(R.string.popularize_for_money);

        // Cleared first so that a repeated initData does not add the pages twice.
        fragments.clear();
        fragments.add(PopularizeDetailFragment.newInstance());
        fragments.add(MyPopularizeUserFragment.newInstance());
        // Titles follow the fragment order: detail first, users second.
        String[] title = {getString(R.string.popularize_detail), getString(R.string.my_user)};
        // The adapter is built only once, with the fragments list it was given.
        if (adapter == null) {
            adapter = new cn.droidlover.xdroidmvp.base.XFragmentAdapter(getSupportFragmentManager(), fragments, title);
        }

        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while switching, so neither is rebuilt.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // paging in step.
        tabLayout.setupWithViewPager(viewPager);
    }


}

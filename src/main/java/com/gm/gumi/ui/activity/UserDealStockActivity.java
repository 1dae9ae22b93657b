/*
 * Hosts the user's deal list screen. It reads the list type, id and today-only flag from the
 * launching intent, picks the screen title from the type, and adds a list fragment built from
 * those values into the content container. There is no presenter; the fragment does the loading.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.UserStockListFragment;

public class UserDealStockActivity extends BaseMvpActivity {

    private int tag = 5;
    private int id;
    private boolean todayOnly;

    private Intent intent;
    private UserStockListFragment fragment;
    private FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_deal_stock;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        try {
            // A missing "tag" extra gives 4, not the field's initial 5. A missing extra therefore
            // gets the today-deal title.
            tag = intent.getIntExtra("tag", 4);
            id = intent.getIntExtra("id", -1);
            todayOnly = intent.getBooleanExtra("TODAY_ONLY", false);
        } catch (Exception e) {
        }

        // Only 4 selects the today title. Any other value, including 5, gets the history title.
        if (tag == 4) {
            setTitle(R.string.today_deal);
        } else {
            setTitle(R.string.history_deal_title);
        }


        // The last argument, for cancelable-only, is always false here. Only the entrusts screen
        // passes a real value for it.
        fragment = UserStockListFragment.newInstance(tag, id, todayOnly, false);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.ll_content, fragment).commit();
    }

}

/*
 * Hosts the user's entrust (order) list screen. It reads the list type, id, today-only and
 * cancelable-only flags from the launching intent, picks the title from the type, and adds a list
 * fragment built from all four into the content container. There is no presenter; the fragment
 * does the loading.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.gm.gumi.R;
import com.gm.gumi.ui.fragment.UserStockListFragment;

public class UserEntrustsStockActivity extends BaseMvpActivity {

    private int tag = 3;
    private int id;
    private boolean todayOnly;
    private boolean cancelableOnly;

    private Intent intent;
    private UserStockListFragment fragment;
    private FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_entrusts_stock;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        try {
            // A missing "tag" extra falls back to 3, the same as the field's initial value. A
            // missing extra therefore means the today-entrusts list.
            tag = intent.getIntExtra("tag", 3);
            id = intent.getIntExtra("id", -1);
            todayOnly = intent.getBooleanExtra("TODAY_ONLY", false);
            cancelableOnly = intent.getBooleanExtra("CANCELABLE_ONLY", false);
        } catch (Exception e) {
        }

        // Only 3 selects the today title. Every other value gets the history title.
        if (tag == 3) {
            setTitle(R.string.today_delegate_title);
        } else {
            setTitle(R.string.history_delegate);
        }

        fragment = UserStockListFragment.newInstance(tag, id, todayOnly, cancelableOnly);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.ll_content, fragment).commit();
    }

}

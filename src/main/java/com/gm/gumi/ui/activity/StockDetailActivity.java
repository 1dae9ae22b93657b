/*
 * Shows one stock: it reads the "title" and "Code" extras set by the search screen, uses the name
 * as the title, and adds a StockDetailFragment for the code into the content container. Because
 * the event bus is enabled, each TextItem event received afterwards replaces the title on the main
 * thread.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gm.gumi.R;
import com.gm.gumi.payload.TextItem;
import com.gm.gumi.ui.fragment.StockDetailFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockDetailActivity extends BaseMvpActivity {

    private Intent intent;
    private String stockName;
    private String stockCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_with_fragment;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        intent = getIntent();
        // getStringExtra returns null for an absent extra; the search action passes an empty name,
        // so the title can start blank until a TextItem event arrives.
        try {
            stockName = intent.getStringExtra("title");
            stockCode = intent.getStringExtra("Code");
        } catch (Exception e) {
        }
        setTitle(stockName);


        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ll_content, StockDetailFragment.newInstance(stockCode))
                .commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(TextItem event) {
        setTitle(event.getText());
    }

}

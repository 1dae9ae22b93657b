/*
 * Menu of four trade queries for one account, whose id arrives as the "id" extra. Each tapped item
 * opens the entrust list or the deal list activity with a fixed "tag" value, the account id and a
 * today-only flag. Entrust queries also pass a cancelable-only flag.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;

public class TradeQueryActivity extends BaseMvpActivity {

    private Intent intent;
    /**
     * Stays -1 when the intent carries no id, and that -1 is passed on to the list screens.
     */
    private int accountId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_query;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.trade_query));

        intent = getIntent();
        try {
            accountId = intent.getIntExtra("id", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The today items pass tags 3 and 4 with TODAY_ONLY true, and the history items pass 5 and 6
     * with it false. Neither entrust query sets CANCELABLE_ONLY.
     */
    @OnClick({R.id.tv_today_delegate, R.id.tv_today_deal, R.id.tv_history_delegate, R.id.tv_history_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today_delegate:
                openEntrustList(3, true, false);
                break;
            case R.id.tv_today_deal:
                openDealList(4, true);
                break;
            case R.id.tv_history_delegate:
                openEntrustList(5, false, false);
                break;
            case R.id.tv_history_deal:
                openDealList(6, false);
                break;
        }
    }

    private void openEntrustList(int tag, boolean todayOnly, boolean cancelableOnly) {
        Router.newIntent(this)
                .to(UserEntrustsStockActivity.class)
                .putInt("tag", tag)
                .putInt("id", accountId)
                .putBoolean("TODAY_ONLY", todayOnly)
                .putBoolean("CANCELABLE_ONLY", cancelableOnly)
                .launch();
    }

    private void openDealList(int tag, boolean todayOnly) {
        Router.newIntent(this)
                .to(UserDealStockActivity.class)
                .putInt("tag", tag)
                .putInt("id", accountId)
                .putBoolean("TODAY_ONLY", todayOnly)
                .launch();
    }
}

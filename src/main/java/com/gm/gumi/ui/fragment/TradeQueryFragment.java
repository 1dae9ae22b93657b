/*
 * Presents four buttons that open either the order list or the deal list, for today or for
 * history. A numeric id read from the fragment's arguments is passed along with every launch. Each
 * click chooses a tag value and a today-only flag, and order queries also get a cancelable-only
 * flag, before one of two helpers starts the target activity through Router.
 */
package com.gm.gumi.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.ui.activity.UserDealStockActivity;
import com.gm.gumi.ui.activity.UserEntrustsStockActivity;

public class TradeQueryFragment extends BaseFragment {
    /**
     * Read once in initData. It stays 0 when the fragment has no arguments, and becomes -1 when
     * arguments exist but lack the "id" key.
     */
    private int queryId;

    /**
     * Stores the id under the "id" key that initData reads back.
     */
    public static TradeQueryFragment newInstance(int id) {
        TradeQueryFragment fragment = new TradeQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_query;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            queryId = bundle.getInt("id", -1);
        }
    }

    @OnClick({R.id.tv_today_delegate, R.id.tv_today_deal, R.id.tv_history_delegate, R.id.tv_history_deal})
    public void onViewClicked(View view) {

        // Each case maps one button to a fixed tag from 3 to 6. For example, the today-deal button
        // sends tag 4, TODAY_ONLY true and the stored queryId to the deal list.
        switch (view.getId()) {
            case R.id.tv_today_delegate: {
                int tag = 3;// 3 今日委托
                boolean todayOnly = true;// 限定当日
                boolean cancelable = false; // 不限定可不可以撤单
                // Passing cancelable as false means the order list is not limited to orders that
                // can still be withdrawn.
                navigateToEntrusts(tag,todayOnly,cancelable);
                break;
            }
            case R.id.tv_today_deal: {
                int tag = 4;// 4 今日成交
                boolean todayOnly = true;// 限定当日
                // Deal queries carry no cancelable flag, because the deal helper takes only a tag
                // and a date flag.
                navigateToDeals(tag,todayOnly);
                break;
            }
            case R.id.tv_history_delegate: {
                int tag = 5;// 5 历史委托
                boolean todayOnly = false;// 不限定当日
                boolean cancelable = false; // 不限定可不可以撤单
                navigateToEntrusts(tag,todayOnly,cancelable);
                break;
            }
            case R.id.tv_history_deal: {
                int tag = 6;// 6 历史成交
                boolean todayOnly = false;// 不限定当日
                navigateToDeals(tag,todayOnly);
                break;
            }
        }
    }

    /**
     * Launches the order list with extras under the keys "tag", "id", "TODAY_ONLY" and
     * "CANCELABLE_ONLY", and the receiving activity must read those same keys.
     */
    private void navigateToEntrusts(int tag, boolean todayOnly, boolean cancelableOnly){
        Router.newIntent(activity)
                .to(UserEntrustsStockActivity.class)
                .putInt("tag", tag)
                .putInt("id", queryId)
                .putBoolean("TODAY_ONLY", todayOnly)
                .putBoolean("CANCELABLE_ONLY", cancelableOnly)
                .launch();
    }

    /**
     * Same as navigateToEntrusts but for the deal list, with no "CANCELABLE_ONLY" extra.
     */
    private void navigateToDeals(int tag, boolean todayOnly){
        Router.newIntent(activity)
                .to(UserDealStockActivity.class)
                .putInt("tag", tag)
                .putInt("id", queryId)
                .putBoolean("TODAY_ONLY", todayOnly)
                .launch();
    }
}

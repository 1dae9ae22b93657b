/*
 * Shows a trading screen for one contract with four tabs (buy, sell, withdraw, query), whose
 * fragments replace each other in ll_fragment. The contract id, usable amount and starting tab
 * come from intent extras. When the id is below 1, a contract picker is shown first and the tabs
 * are built only after a choice; cancelling finishes the activity. initFragments must run before
 * any tab switch, because switchFragment uses the fragment manager and fragments it creates, and
 * its rgTab.check call triggers the first switch.
 */
package com.gm.gumi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.ui.dialog.FinancingAgreementSelectDialog;
import com.gm.gumi.ui.fragment.TradeOperationFragment;
import com.gm.gumi.ui.fragment.TradeQueryFragment;
import com.gm.gumi.ui.fragment.UserStockListFragment;

/**
 * 交易
 */

public class MyTradingActivity extends BaseMvpActivity
        implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private TradeOperationFragment buyFragment, sellFragment;
    private UserStockListFragment withdrawFragment;
    private TradeQueryFragment queryFragment;
    /**
     * tradeTag chooses the first tab: 0 is buy, 1 is sell, and any other value is buy.
     */
    private int tradeId, tradeTag;
    private double tradeAmount;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trading;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.my_trade);
        initListeners();
        intent = getIntent();
        try {
            // Missing extras fall back to -1, 0 and -1, so an intent without an id leads to the
            // picker.
            tradeId = intent.getIntExtra("id", -1);
            tradeAmount = intent.getDoubleExtra("amount", 0);
            tradeTag = intent.getIntExtra("tag", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a missing id (-1) or 0 opens the picker; 5 builds the tabs at once.
        if (tradeId < 1) { // 合约id不合法
            showContractSelectDialog();
        } else {
            initFragments();
        }
    }

    private void initFragments() {

        fragmentManager = getSupportFragmentManager();
        //买入
        buyFragment = TradeOperationFragment.newInstance(0, tradeId, tradeAmount);
        // 卖出
        sellFragment = TradeOperationFragment.newInstance(1, tradeId, tradeAmount);
        // 撤单
        withdrawFragment = UserStockListFragment.newInstance(2, tradeId, false, true);
        //查询
        queryFragment = TradeQueryFragment.newInstance(tradeId);

        // Checking a tab goes through onCheckedChanged, which makes the first switchFragment call.
        switch (tradeTag) {
            case 0:
                rgTab.check(R.id.rb_buy);
                break;
            case 1:
                rgTab.check(R.id.rb_sell);
                break;
            default:
                rgTab.check(R.id.rb_buy);
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rgTab.setOnCheckedChangeListener(this);
    }

    private void switchFragment(Fragment target) {
        if (currentFragment != target) {
            // replace removes the previous fragment, so its view is rebuilt when it is shown
            // again. The instances and their arguments are reused.
            fragmentManager.beginTransaction().replace(R.id.ll_fragment, target).commitAllowingStateLoss();
            currentFragment = target;
        }
    }
    /**
     * 监听切换
     */

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_buy:
                switchFragment(buyFragment);
                break;
            case R.id.rb_sell:
                switchFragment(sellFragment);
                break;
            case R.id.rb_withdraw_delegation:
                switchFragment(withdrawFragment);
                break;
            case R.id.rb_trade_query:
                switchFragment(queryFragment);
                break;
        }
    }

    //显示合同对话框
    private void showContractSelectDialog() {
        FinancingAgreementSelectDialog selectDialog = FinancingAgreementSelectDialog.getInstance(1);
        selectDialog.setCallback(new ItemCallback<GetCurrentUserContractsResponse.ResultBean.DataBean>() {
            @Override
            public void onItem(int requestCode, int resultCode, int position, GetCurrentUserContractsResponse.ResultBean.DataBean data) {
                // Any result other than the positive button, cancel included, closes the screen,
                // since no contract is chosen.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    onContractSelected(data);
                } else {
                    finish();
                }
            }
        });
        selectDialog.show(getSupportFragmentManager(), "");
    }

    private void onContractSelected(GetCurrentUserContractsResponse.ResultBean.DataBean data) {
        // With null data, the fragments are built with the id and amount read from the intent.
        if (data != null) {
            tradeId = data.getId();
            // usableMoney carries thousands separators, for example "12,345.67"; stripping the
            // commas gives 12345.67, which parseDouble accepts.
            tradeAmount = Double.parseDouble(data.getUsableMoney().replaceAll(",", ""));
        }
        initFragments();
    }
}

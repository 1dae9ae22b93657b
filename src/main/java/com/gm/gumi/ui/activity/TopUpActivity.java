/*
 * Top-up screen with a radio tab bar that switches one container between a quick top-up fragment
 * and an Alipay fragment, above a line showing the user's balance, usable money and frozen money.
 * The quick fragment is added in initData and recorded as currentFragment. Later tab changes go
 * through switchFragment, which hides the current fragment and then shows or adds the chosen one,
 * so a fragment is added only while it is not yet added. The title bar is transparent, and its
 * "more" action opens the top-up record screen.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.ActivityKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.fragment.AliPayFragment;
import com.gm.gumi.ui.fragment.QuickTopUpFragment;

public class TopUpActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private QuickTopUpFragment quickTopUpFragment;
    private AliPayFragment aliPayFragment;

    /**
     * The fragment now visible in fl_content; it is set in initData before any switch, because
     * switchFragment always hides it.
     */
    private Fragment currentFragment;

    private FragmentManager fragmentManager;

    private LoginUser loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isMoreVisible() {
        return true;
    }

    @Override
    public void onMoreClick() {
        ActivityKit.start(this, TopUpRecordActivity.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.top_up);
        setTitleBarColor(R.color.transparent);
        setMoreText(R.string.record);
        initListeners();

        fragmentManager = getSupportFragmentManager();
        quickTopUpFragment = QuickTopUpFragment.newInstance();
        aliPayFragment = AliPayFragment.newInstance();

        fragmentManager.beginTransaction()
                .add(R.id.fl_content, quickTopUpFragment)
                .commit();
        currentFragment = quickTopUpFragment;

        loginUser = LoginUser.getInstance();
        refreshBalance();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rgTab.setOnCheckedChangeListener(this);
    }

    /**
     * Does nothing when the fragment is already current. The branch on fragment.isAdded() picks between
     * two transactions. currentFragment is updated afterwards, so the next switch acts on this
     * fragment.
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            if (!fragment.isAdded()) {
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // has been saved, instead of throwing.
                fragmentManager.beginTransaction().hide(currentFragment).add(R.id.fl_content, fragment).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(fragment).commitAllowingStateLoss();
            }
            currentFragment = fragment;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_quick_payment:
                switchFragment(quickTopUpFragment);
                break;
            case R.id.rb_ali_pay:
                switchFragment(aliPayFragment);
                break;
        }
    }

    /**
     * Re-reads the LoginUser singleton and passes its three amounts as floats to balance_format in
     * the order balance, usable, frozen, so the format string must take them in that order.
     */
    private void refreshBalance() {

        loginUser = LoginUser.getInstance();
        float balance = loginUser.getBalance();
        float useableMoney = loginUser.getUsableMoney();
        float frozenMoney = loginUser.getFrozenMoney();

        String balanceString = String.format(getString(R.string.balance_format),
                balance,
                useableMoney,
                frozenMoney
        );

        tvBalance.setText(balanceString);
    }
}

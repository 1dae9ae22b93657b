/*
 * Drives the account page through a UserInfoPresenter. refreshLoginState switches between the
 * login button and the user panel by reading LoginUser, and loadUserInfo asks the presenter for
 * data only when the user is logged in. The presenter answers through onUserInfo, which fills the
 * name, phone, level and balance views and stores the result in LoginUser. It also answers through
 * onFinish, which stops the pull-to-refresh animation. onViewClicked routes taps on the bound
 * views by id to other screens, two of them started for a result.
 */
package com.gm.gumi.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.kit.AgentUrl;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.GetUserInfoResponse;
import com.gm.gumi.payload.BaseItem;
import com.gm.gumi.presenter.UserInfoPresenter;
import com.gm.gumi.ui.activity.AccountSettingActivity;
import com.gm.gumi.ui.activity.CouponListActivity;
import com.gm.gumi.ui.activity.FundDetailListActivity;
import com.gm.gumi.ui.activity.ImproveUserInosActivity;
import com.gm.gumi.ui.activity.MyTradingListActivity;
import com.gm.gumi.ui.activity.PopularizeForMoneyActivity;
import com.gm.gumi.ui.activity.TopUpActivity;
import com.gm.gumi.ui.activity.WebActivity;
import com.gm.gumi.ui.activity.WithdrawCashActivity;
import com.gm.gumi.view.UserInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Account page. It shows the login state, balances and links to account screens. User info is
 * reloaded on pull-to-refresh, from onResume(), from refreshIfLoggedIn, and after request 103 or
 * 113 returns RESULT_OK.
 */
public class MineFragment extends BaseFragment implements UserInfoView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_arrow)
    TextView tvArrow;
    @BindView(R.id.tv_account_asset)
    TextView tvAccountAsset;
    @BindView(R.id.tv_security_value)
    TextView tvSecurityValue;
    @BindView(R.id.tv_frozen_amount)
    TextView tvFrozenAmount;
    @BindView(R.id.tv_usalbe_balance)
    TextView tvUsalbeBalance;
    @BindView(R.id.btn_top_up)
    Button btnTopUp;
    @BindView(R.id.btn_withdraw_cash)
    Button btnWithdrawCash;
    @BindView(R.id.ll_my_trade)
    LinearLayout llMyTrade;
    @BindView(R.id.ll_fund_detail)
    LinearLayout llFundDetail;
    @BindView(R.id.ll_discount_coupon)
    LinearLayout llDiscountCoupon;
    @BindView(R.id.ll_popularize_earn_money)
    LinearLayout llPopularizeEarnMoney;
    @BindView(R.id.ll_account_setting)
    LinearLayout llAccountSetting;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_online_customer_server)
    LinearLayout llOnlineCustomerServer;

    /**
     * The presenter comes from newPresenter. requestUserInfo casts getPresenter back to
     * UserInfoPresenter, so any override of newPresenter must still return that type.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    public UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefreshLayout();
        // Sets the visible panel once before any request is made; onResume repeats the check and
        // then loads the data.
        refreshLoginState();
    }

    /**
     * 刷新登录状态，已登录时返回 true
     */
    private boolean refreshLoginState() {
        // btnLogin and rlUserInfo are always set as an opposite pair, so exactly one of them is
        // visible.
        if (LoginUser.getInstance().isLogin()) {
            btnLogin.setVisibility(View.GONE);
            rlUserInfo.setVisibility(View.VISIBLE);
            return true;
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            rlUserInfo.setVisibility(View.GONE);

            // When logged out, the four balance fields are reset to "0", so amounts from an
            // earlier session do not stay on screen.
            tvAccountAsset.setText("0");
            tvSecurityValue.setText("0");
            tvUsalbeBalance.setText("0");
            tvFrozenAmount.setText("0");
        }
        return false;
    }

    private void initRefreshLayout() {
        // Pull-to-refresh goes through loadUserInfo. When logged out, that method stops the
        // refresh itself, because no request is made and no presenter callback will end it.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadUserInfo();
            }
        });
    }

    /**
     * isShowLoading is passed on to the presenter. The only caller is loadUserInfo, which always
     * passes false.
     */
    private void requestUserInfo(boolean isShowLoading) {
        ((UserInfoPresenter) getPresenter()).loadUserInfo(isShowLoading);
    }

    private void loadUserInfo() {
        if (LoginUser.getInstance().isLogin()) {
            requestUserInfo(false);
        } else {
            // onFinish is called directly here because no request was sent and the presenter will
            // never call it.
            onFinish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this page checks the login state again, so a login or logout done
        // elsewhere shows here, and user info is fetched only while logged in.
        if (refreshLoginState()) {
            loadUserInfo();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onUserInfo(boolean isSuccess, int code, String errorMsg, GetUserInfoResponse userInfoResponse) {
        if (isSuccess) {
            if (userInfoResponse != null) {
                GetUserInfoResponse.ResultBean result = userInfoResponse.getResult();
                tvName.setText(result.getRealName());
                tvPhone.setText(result.getPhoneNumber());
                // For grade 3 this shows the level string, a space and "3". %d needs an integer
                // grade, and DefaultLocale is suppressed for these String.format calls.
                tvLevel.setText(String.format("%s %d", getString(R.string.level), result.getReferUserGrade()));
                // Amounts are shown through "%s", that is as their toString text, with no rounding
                // or currency formatting here.
                tvAccountAsset.setText(String.format("%s", result.getMoney()));
                tvUsalbeBalance.setText(String.format("%s", result.getUsableMoney()));
                tvFrozenAmount.setText(String.format("%s", result.getFrozenMoney()));
                // Stores the result on the LoginUser singleton, the same object this class reads
                // isLogin and getId from.
                LoginUser.getInstance().setUserInfos(result);
                if (!result.isIdentityValidated()) {
                    // When the identity is not validated, a BaseItem with the value 8 is posted on
                    // the default EventBus.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BaseItem(8));
                }
            }
        } else {
            // errorCode starts at -1, so a null response, a missing error object or a thrown
            // exception never counts as code 0.
            int errorCode = -1;
            try {
                if (userInfoResponse != null) {
                    errorCode = userInfoResponse.getError().getCode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only error code 0 from the response body logs the user out locally and switches the
            // view back to the login button. The toast with errorMsg is shown on every failure.
            if (0 == errorCode) {
                LoginUser.getInstance().setLogin(false);
                refreshLoginState();
            }
            showToast(errorMsg);
        }

    }

    @Override
    public void onResult(boolean isSuccess, int code, String errorMsg) {

    }

    @Override
    public void onFinish() {
        // Called from loadUserInfo when logged out, and by the presenter through the UserInfoView
        // interface.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setLoading(boolean isShow) {
        // Maps the presenter's loading flag onto BaseFragment's dialog, passing null to
        // showLoading.
        if (isShow) {
            super.showLoading(null);
        } else {
            super.hideLoading();
        }
    }

    @OnClick({R.id.iv_avatar, R.id.ll_account_setting, R.id.btn_login, R.id.tv_arrow, R.id.btn_top_up,
            R.id.btn_withdraw_cash, R.id.ll_my_trade, R.id.ll_fund_detail, R.id.ll_discount_coupon,
            R.id.ll_popularize_earn_money, R.id.ll_about_us, R.id.ll_online_customer_server})
    public void onViewClicked(View view) {
        // All twelve ids in the annotation arrive here, but iv_avatar has no case, so a tap on the
        // avatar falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.ll_account_setting:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, AccountSettingActivity.class);
                break;
            case R.id.btn_login:
                goLogin();
                break;
            case R.id.tv_arrow:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, ImproveUserInosActivity.class);
                break;
            case R.id.btn_top_up:
                // Top-up is started with request code 113. onActivityResult reloads the balances
                // when that screen returns RESULT_OK.
                Router.newIntent(activity).to(TopUpActivity.class).requestCode(113).launch();
                break;
            case R.id.btn_withdraw_cash:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, WithdrawCashActivity.class);
                break;
            case R.id.ll_my_trade:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, MyTradingListActivity.class);
                break;
            case R.id.ll_fund_detail:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, FundDetailListActivity.class);
                break;
            case R.id.ll_discount_coupon:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, CouponListActivity.class);
                break;
            case R.id.ll_popularize_earn_money:
                cn.droidlover.xdroidmvp.kit.ActivityKit.start(activity, PopularizeForMoneyActivity.class);
                break;
            case R.id.ll_about_us:
                // If AgentUrl holds no address, a fixed fallback base is used. The about-us path
                // and the current user's id are then appended, for example base +
                // "#/aboutus/us?id=42".
                String agentUrl = AgentUrl.getInstance().getUrl();
                if (TextUtils.isEmpty(agentUrl)) {
                    agentUrl = "https://www.agent.example/";
                }
                agentUrl += "#/aboutus/us?id=" + LoginUser.getInstance().getId();
                WebActivity.start(activity, agentUrl, getString(R.string.about_us));
                break;
            case R.id.ll_online_customer_server:
                // Customer service opens WebActivity with tag 100 and a title. Request code 116
                // has no case in onActivityResult, so its result is ignored.
                Router.newIntent(activity).to(WebActivity.class).putInt("tag", 100)
                        .putString("title", getString(R.string.online_customer_server)).requestCode(116).launch();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 103 and 113 with RESULT_OK trigger a reload; nothing in this class starts an
        // activity with 103.
        switch (requestCode) {
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    loadUserInfo();
                }
                break;
            case 113:// 充值成功
                if (resultCode == Activity.RESULT_OK) {
                    loadUserInfo();
                }

                break;
        }
    }

    public void updateLoginView() {
        // Updates only the login and user panel visibility, with no network request.
        refreshLoginState();
    }

    public void refreshIfLoggedIn() {
        // Does nothing unless isResumed() returns true.
        if (isResumed()) {
            // 如果用户登录了就刷新数据
            if (refreshLoginState()) {
                // Skipping this while not resumed loses nothing, because onResume runs the same
                // check and load when the fragment comes back.
                loadUserInfo();
            }
        }
    }


}

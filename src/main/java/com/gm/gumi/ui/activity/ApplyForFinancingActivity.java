/*
 * Drives the screen where a user applies for stock-trading financing, by day or by month, and
 * previews the costs. On start it reads the mode from the launching intent, labels the screen, and
 * asks one presenter for the list of agreement types (multiples) and another for the user's
 * coupons. Results come back through the ChargeTypeView and CouponsView callbacks, which fill
 * shared fields. The user then enters a capital, picks a multiple and optionally a coupon. Each
 * pick redraws the preview from those fields, and submitApply sends the choice to the financing
 * presenter. Both presenters are attached in initPresenters and detached in onDestroy.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.SpanKit;
import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.FinancingAgreementType;
import com.gm.gumi.model.entity.UserCoupon;
import com.gm.gumi.model.response.GetAllByChargeTypeResponse;
import com.gm.gumi.model.response.GetUserCouponsResponse;
import com.gm.gumi.presenter.ContractPresenter;
import com.gm.gumi.presenter.CouponPresenter;
import com.gm.gumi.ui.dialog.BorrowTimesDialog;
import com.gm.gumi.ui.dialog.UserCouponDialog;
import com.gm.gumi.view.ChargeTypeView;
import com.gm.gumi.view.CouponsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ApplyForFinancingActivity extends BaseMvpActivity
        implements ChargeTypeView, CouponsView {
    private ContractPresenter financingPresenter;
    private CouponPresenter couponPresenter;
    private Intent intent;
    /**
     * Financing mode from the intent extra "TYPE". 1 selects the by-day texts and fee rules, and
     * any other value selects by-month.
     */
    private int type;

    private boolean autoRenewal;
    /**
     * Coupon id sent with the application. It stays 0 unless a coupon has been picked in the
     * coupon dialog.
     */
    private int couponId = 0;
    /**
     * Capital from the last successful checkInvestCapital call. updateAgreementDisplay and
     * submitApply both compute from this field, so the check has to run first.
     */
    private int investCapital;
    private String investCapitalText;
    /**
     * Number of loaded coupons, set only by updateCouponDisplay(false, ...). The coupon row click
     * refuses to open the dialog while it is 0.
     */
    private int couponCount;

    private int agreementId;
    private String currencySymbol;
    /**
     * Agreement types returned by onChargeTypes. While this list is non-empty, loadAgreementTypes
     * skips the network request.
     */
    private List<FinancingAgreementType> agreementTypes;
    /**
     * Multiple picked in the times dialog. Null until the user picks one, and openProtocol and
     * submitApply refuse to proceed while it is null.
     */
    private FinancingAgreementType selectedType;
    private UserCoupon selectedCoupon;
    private List<UserCoupon> userCoupons;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.et_invest_capital)
    EditText etInvestCapital;
    @BindView(R.id.tv_multiple)
    TextView tvMultiple;
    @BindView(R.id.tv_sigle_ticket)
    TextView tvSigleTicket;
    @BindView(R.id.tv_delay_time)
    TextView tvDelayTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_loss_warn_line)
    TextView tvLossWarnLine;
    @BindView(R.id.tv_stop_loss_line)
    TextView tvStopLossLine;
    @BindView(R.id.tv_manage_fee)
    TextView tvManageFee;
    @BindView(R.id.tv_cash_deposit)
    TextView tvCashDeposit;
    @BindView(R.id.tv_profit_distribution)
    TextView tvProfitDistribution;
    @BindView(R.id.tv_financing_tiket_amount)
    TextView tvFinancingTiketAmount;
    @BindView(R.id.rl_financing_tiket)
    RelativeLayout rlFinancingTiket;
    @BindView(R.id.tv_financing_protocol)
    TextView tvFinancingProtocol;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_reserve_fund)
    TextView tvReserveFund;
    @BindView(R.id.btn_apply)
    Button btnApply;
    private UserCouponDialog userCouponDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        initListeners();
        intent = getIntent();
        // When the extra is absent, getIntExtra falls back to 1, so the screen defaults to the
        // by-day mode.
        try {
            type = intent.getIntExtra("TYPE", 1);
        } catch (Exception e) {
        }

        if (type == 1) {
            setTitle(R.string.financing_by_day);
            tvSubTitle.setText(R.string.apply_for_finacing_sub_title_by_day);
            tvReserveFund.setText(R.string.reserve_fund_by_day);
            tvDelayTime.setText(R.string.auto_delay_time_by_day);
        } else {
            setTitle(R.string.financing_by_month);
            tvSubTitle.setText(R.string.apply_for_finacing_sub_title_by_month);
            tvReserveFund.setText(R.string.reserve_fund_by_month);
            tvDelayTime.setText(R.string.auto_delay_time_by_month);
        }

        currencySymbol = getString(R.string.rmb);

        // userCoupons is still null at this point, so the hint first shows a count of 0 until
        // onUserCoupons redraws it.
        updateCouponDisplay(false, null);

        // Presenters must exist before the two load calls below, because both calls go straight to
        // them.
        initPresenters();
        loadAgreementTypes();
        loadUserCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters are built by hand rather than through createPresenter, so this class
        // detaches them itself.
        releasePresenters();
    }

    private void initPresenters() {
        financingPresenter = new ContractPresenter();
        financingPresenter.attachView(this);

        couponPresenter = new CouponPresenter();
        couponPresenter.attachView(this);
    }

    private void releasePresenters() {
        if (financingPresenter != null) {
            financingPresenter.detachView();
        }
        if (couponPresenter != null) {
            couponPresenter.detachView();
        }
    }

    /**
     * With chooseCoupon true, shows the picked coupon's label; coupon must then be non-null. With
     * false, recounts userCoupons and shows the count hint, which replaces any coupon label shown
     * before.
     */
    private void updateCouponDisplay(boolean chooseCoupon, UserCoupon coupon) {
        if (chooseCoupon) {
            // A coupon with id 0 shows only its type name. Any other coupon also shows the
            // currency symbol and its total amount, for example "name ¥50".
            if (coupon.getId() == 0) {
                tvFinancingTiketAmount.setText(coupon.getTypeName());
            } else {
                tvFinancingTiketAmount.setText(coupon.getTypeName() + " " + getString(R.string.symbol_rmb) + coupon.getTotalAmount());
            }
        } else {
            if (userCoupons != null && !userCoupons.isEmpty()) {
                couponCount = userCoupons.size();
            } else {
                couponCount = 0;
            }

            // highlight the coupon count inside the hint text
            String countText = String.format("%d", couponCount);
            String hint = String.format(getString(R.string.you_have_coupon_usable_format), couponCount);
            int color = ContextCompat.getColor(this, R.color.green);
            // Colours the first place where the count's digits appear in the formatted hint. For
            // example, with 3 coupons it colours the first "3" in the text.
            int start = hint.indexOf(countText), end = start + countText.length();

            tvFinancingTiketAmount.setText(SpanKit.color(hint, color, start, end));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_financing;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        // Returns no presenter here; initPresenters creates and attaches both presenters instead.
        return null;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads only the agreement types, and only when they are
                // missing; coupons are not refetched.
                loadAgreementTypes();
            }
        });
    }

    @OnClick({R.id.tv_multiple, R.id.rl_financing_tiket, R.id.tv_financing_protocol,
            R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_multiple:
                // The capital is validated before the dialog opens, so updateAgreementDisplay
                // computes from a current investCapital.
                if (checkInvestCapital()) {
                    if (agreementTypes != null && !agreementTypes.isEmpty()) {
                        showTimesDialog();
                    } else {
                        showToast("获取倍数列表失败，请下拉刷新");
                    }
                }
                break;
            case R.id.rl_financing_tiket:
                // couponCount is 0 until onUserCoupons has delivered a non-empty list.
                if (couponCount == 0) {
                    showToast("您没有可用的优惠券");
                } else {
                    showCouponDialog();
                }
                break;
            case R.id.tv_financing_protocol:
                openProtocol();
                break;
            case R.id.btn_apply:
                submitApply();
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoading(boolean status) {
        if (status) {
            showLoading("");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onChargeTypes(GetAllByChargeTypeResponse response) {
        // Stores the list only. The multiple is not redrawn until the user picks one.
        agreementTypes = response.getResult();
    }

    @Override
    public void onResult(boolean success, int code, String message) {
        // When the server sends no message, a fixed success or failure text is shown instead. On
        // success the screen closes.
        if (TextUtils.isEmpty(message)) {
            showToast(success ? "配资申请已提交" : "配资申请失败");
        } else {
            showToast(message);
        }

        if (success) {
            finish();
        }
    }

    @Override
    public void onFinish() {
        refreshLayout.finishRefresh();
    }

    /**
     * Requires a valid capital and a chosen multiple. The path segments follow the order in the
     * comment below. The capital is the trimmed text as typed, and the doubles print in Java form.
     * The warning and stop lines are the ones the screen shows. Example: capital 500, multiple 5,
     * warning line rate 0.5 gives 500 * 0.5 + 500 * 5 = 2750.0.
     */
    private void openProtocol() {
        if (checkInvestCapital() && checkTimesSelected()) {
            Bundle bundle = new Bundle();
            String capital = etInvestCapital.getText().toString().trim();
            int multiple = selectedType.getBorrowTimes();
            double interestRate = selectedType.getInterestRate();
            double warnLine = investCapital * selectedType.getWarnLineRate() + investCapital * multiple;
            double closeLine = investCapital * selectedType.getCloseLineRate() + investCapital * multiple;

            // #/protocol/{type}/{本金}/{倍数}/{利息}/{警戒线}/{平仓线}/stock
            StringBuffer stringBuffer = new StringBuffer("https://www.trading-app.example/#");
            stringBuffer.append("/protocol/").append(type).append("/");
            stringBuffer.append(capital).append("/");
            stringBuffer.append(multiple).append("/");
            stringBuffer.append(interestRate).append("/");
            stringBuffer.append(warnLine).append("/");
            stringBuffer.append(closeLine).append("/");
            stringBuffer.append("stock");

            String url = stringBuffer.toString();

            bundle.putString("title", getString(R.string.gumi_stock_trading_protocol));
            bundle.putString("url", url);
            startActivity(WebActivity.class, bundle);
        }
    }

    private void showTimesDialog() {
        // The request code is handed to the dialog and comes back as requestCode in the callback.
        // Only RESULT_OK picks are applied.
        BorrowTimesDialog dialog = BorrowTimesDialog.newInstance(1005);
        dialog.setTimes(agreementTypes);
        dialog.setListener(new ItemCallback<FinancingAgreementType>() {
            @Override
            public void onItem(int requestCode, int resultCode, int pos,
                               FinancingAgreementType result) {
                if (resultCode == Activity.RESULT_OK) {
                    selectedType = result;
                    updateAgreementDisplay(selectedType);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Redraws the preview from investCapital and the chosen type. It runs only from the times
     * dialog callback, so later edits to the capital are not shown until a multiple is picked
     * again. Example: capital 1000, multiple 5 gives a usable amount of 1000 + 5 * 1000 = 6000.00.
     * A warning line rate of 0.5 gives 1000 * 0.5 + 5000 = 5500.00.
     */
    private void updateAgreementDisplay(FinancingAgreementType type) {
        tvMultiple.setText(selectedType.getName());

        String userMoney = NumberKit.format(investCapital + type.getBorrowTimes() * investCapital, 2);
        tvAmount.setText(userMoney + currencySymbol);

        int times = type.getBorrowTimes();
        // The rate is a fraction. A rate of 1 gives exactly 100 and shows the all-profit text,
        // while 0.8 shows 80.00%.
        double percent = type.getUserProfitRate() * 100;
        double warnLine = investCapital * type.getWarnLineRate() + investCapital * times;
        double closeLine = investCapital * type.getCloseLineRate() + investCapital * times;
        tvProfitDistribution.setText(percent == 100 ? "盈利全归您" : "您占" + NumberKit.format(percent, 2) + "%");

        tvLossWarnLine.setText(NumberKit.format(warnLine, 2) + currencySymbol);
        tvStopLossLine.setText(NumberKit.format(closeLine, 2) + currencySymbol);
        tvCashDeposit.setText(NumberKit.format(investCapital, 2) + currencySymbol);

        double manageFee;
        double totalFee;
        // this.type is the screen mode, while the parameter type is the agreement type. In by-day
        // mode the fee is per trading day: rate 0.001 on 5000 borrowed gives 5.00 per day, and 2
        // minimum periods give a 10.00 total.
        if (this.type == 1) {
            tvDelayTime.setText(String.format("自动延期，最短%d个交易日", type.getMinPeriods()));
            double capital = investCapital * times;
            manageFee = type.getInterestRate() * capital;
            totalFee = type.getMinPeriods() * manageFee;
            tvManageFee.setText(NumberKit.format(manageFee, 2) + currencySymbol + "/交易日");
        } else {
            tvDelayTime.setText("自动延期");
            manageFee = investCapital * type.getInterestRate() * times;
            totalFee = type.getMinPeriods() * manageFee;
            tvManageFee.setText(NumberKit.format(manageFee, 2) + currencySymbol + "/月");
        }
        // The amount to pay is the capital plus the fee for the minimum number of periods. In the
        // example above it is 1000 + 10 = 1010.00.
        double totalAmount = totalFee + investCapital;
        tvPayAmount.setText(NumberKit.format(totalAmount, 2));
    }

    private void showCouponDialog() {
        // The dialog and its callback are created once and reused on later clicks.
        if (userCouponDialog == null) {
            userCouponDialog = UserCouponDialog.getInstance(1006);
            userCouponDialog.setCallback(new ItemCallback<UserCoupon>() {
                @Override
                public void onItem(int requestCode, int resultCode, int pos, UserCoupon result) {
                    if (resultCode == Activity.RESULT_OK) {
                        selectedCoupon = result;
                        updateCouponDisplay(true, selectedCoupon);
                    }
                }
            });
        }
        // The coupon list is passed in again on every show, so a list reloaded by onUserCoupons is
        // used.
        userCouponDialog.setCoupons(userCoupons);
        userCouponDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Accepts a trimmed integer of at least 200 that is a multiple of 100. For example, 300
     * passes, while 100 and 250 fail, show the hint toast and refocus the field. It sets
     * investCapital as a side effect.
     */
    private boolean checkInvestCapital() {
        investCapitalText = etInvestCapital.getText().toString().trim();
        if (TextUtils.isEmpty(investCapitalText)) {
            showToast("投入资金最少为200元，且是百的整数倍");
            etInvestCapital.requestFocus();
            return false;
        } else {
            investCapital = Integer.parseInt(investCapitalText);
            if (investCapital < 200 || (investCapital % 100) != 0) {
                showToast("投入资金最少为200元，且是百的整数倍");
                etInvestCapital.requestFocus();
                return false;
            }
        }
        return true;
    }

    private boolean checkTimesSelected() {
        if (selectedType == null) {
            showToast(getString(R.string.select_times));
            return false;
        }
        return true;
    }

    /**
     * Once types are loaded, a refresh just ends the spinner through onFinish instead of
     * requesting again.
     */
    private void loadAgreementTypes() {
        if (agreementTypes != null && !agreementTypes.isEmpty()) {
            onFinish();
        } else {
            financingPresenter.getAllByChargeType(type);
        }
    }

    private void loadUserCoupons() {
        couponPresenter.getUserCoupons(1);
    }

    private void submitApply() {
        if (checkInvestCapital() && checkTimesSelected()) {
            // Without a chosen coupon, couponId keeps its previous value, which starts at 0.
            if (selectedCoupon != null) {
                couponId = selectedCoupon.getId();
            }

            agreementId = selectedType.getId();
            financingPresenter.applyContract(agreementId, investCapital, autoRenewal, couponId);
        }
    }

    @Override
    public void onUserCoupons(boolean success, int code, String message,
                              GetUserCouponsResponse response) {
        // A null response keeps the current list and hint. A non-null one replaces the list and
        // recounts it.
        if (response != null) {
            userCoupons = response.getResult();
            updateCouponDisplay(false, null);
        }
    }
}

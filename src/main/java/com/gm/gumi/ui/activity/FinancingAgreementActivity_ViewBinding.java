/*
 * Links FinancingAgreementActivity's fields to views found by id under the given root view. It
 * sends clicks on the trade query text, the buy and sell buttons and the more-operation text to
 * onViewClicked. unbind later clears all of it.
 */
package com.gm.gumi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinancingAgreementActivity_ViewBinding<T extends FinancingAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * These four views keep their click listeners, so unbind needs them to remove those listeners.
   */
  private View tradeQueryView;
  private View buyView;
  private View sellView;
  private View moreOperationView;

  public FinancingAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // error.
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // tvDays is only bound; it has no click handler.
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    View view;
    // The view is found first and cast second, so the same View reference can hold the field, the
    // stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_quary, "field 'tvTradeQuary' and method 'onViewClicked'");
    target.tvTradeQuary = Utils.castView(view, R.id.tv_trade_quary, "field 'tvTradeQuary'", TextView.class);
    this.tradeQueryView = view;
    // The debouncing listener drops a second click that comes before the main thread's next pass,
    // so a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvFinancingAmount = Utils.findRequiredViewAsType(source, R.id.tv_financing_amount, "field 'tvFinancingAmount'", TextView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'tvFrozenAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.pcChart = Utils.findRequiredViewAsType(source, R.id.pc_chart, "field 'pcChart'", PieChart.class);
    target.tvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss, "field 'tvProfitLoss'", TextView.class);
    target.tvProfitLossPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss_percent, "field 'tvProfitLossPercent'", TextView.class);
    target.tvProfitLossPercentSymbol = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss_percent_symbol, "field 'tvProfitLossPercentSymbol'", TextView.class);
    target.tvAgreementAmount = Utils.findRequiredViewAsType(source, R.id.tv_agreement_amount, "field 'tvAgreementAmount'", TextView.class);
    target.tvUsalbeBalance = Utils.findRequiredViewAsType(source, R.id.tv_usalbe_balance, "field 'tvUsalbeBalance'", TextView.class);
    target.tvTakeAPositionValue = Utils.findRequiredViewAsType(source, R.id.tv_take_a_position_value, "field 'tvTakeAPositionValue'", TextView.class);
    target.tvLoseWarnLine = Utils.findRequiredViewAsType(source, R.id.tv_lose_warn_line, "field 'tvLoseWarnLine'", TextView.class);
    target.tvLoseSellLine = Utils.findRequiredViewAsType(source, R.id.tv_lose_sell_line, "field 'tvLoseSellLine'", TextView.class);
    target.tvApplicationAmount = Utils.findRequiredViewAsType(source, R.id.tv_application_amount, "field 'tvApplicationAmount'", TextView.class);
    target.tvCashDeposit = Utils.findRequiredViewAsType(source, R.id.tv_cash_deposit, "field 'tvCashDeposit'", TextView.class);
    target.tvManageFee = Utils.findRequiredViewAsType(source, R.id.tv_manage_fee, "field 'tvManageFee'", TextView.class);
    target.tvProfitDistribution = Utils.findRequiredViewAsType(source, R.id.tv_profit_distribution, "field 'tvProfitDistribution'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMyStock = Utils.findRequiredViewAsType(source, R.id.rv_my_stock, "field 'rvMyStock'", RecyclerView.class);
    // Buy, sell and more operation are wired the same way as the trade query text.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    this.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sell, "field 'btnSell' and method 'onViewClicked'");
    target.btnSell = Utils.castView(view, R.id.btn_sell, "field 'btnSell'", Button.class);
    this.sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_operation, "field 'tvMoreOperation' and method 'onViewClicked'");
    target.tvMoreOperation = Utils.castView(view, R.id.tv_more_operation, "field 'tvMoreOperation'", TextView.class);
    this.moreOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity holding no view references.
    target.tvTimes = null;
    target.tvNumber = null;
    target.tvDays = null;
    target.tvTradeQuary = null;
    target.tvFinancingAmount = null;
    target.tvFrozenAmount = null;
    target.tvDate = null;
    target.pcChart = null;
    target.tvProfitLoss = null;
    target.tvProfitLossPercent = null;
    target.tvProfitLossPercentSymbol = null;
    target.tvAgreementAmount = null;
    target.tvUsalbeBalance = null;
    target.tvTakeAPositionValue = null;
    target.tvLoseWarnLine = null;
    target.tvLoseSellLine = null;
    target.tvApplicationAmount = null;
    target.tvCashDeposit = null;
    target.tvManageFee = null;
    target.tvProfitDistribution = null;
    target.refreshLayout = null;
    target.rvMyStock = null;
    target.btnBuy = null;
    target.btnSell = null;
    target.tvMoreOperation = null;

    // Removing each listener drops the views' hold on the activity through the anonymous
    // listeners, which capture target.
    this.tradeQueryView.setOnClickListener(null);
    this.tradeQueryView = null;
    this.buyView.setOnClickListener(null);
    this.buyView = null;
    this.sellView.setOnClickListener(null);
    this.sellView = null;
    this.moreOperationView.setOnClickListener(null);
    this.moreOperationView = null;
    this.target = null;
  }
}

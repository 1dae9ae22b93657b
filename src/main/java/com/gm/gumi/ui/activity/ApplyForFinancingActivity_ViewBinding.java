/*
 * Binds the financing screen's views for Butter Knife. The constructor looks up each required view
 * by id, assigns it to the activity's field, and wires four views to the activity's
 * onViewClicked(View) through debounced listeners. unbind reverses every step: it clears the
 * activity's fields and removes the click listeners. It may run only once, because a second call
 * finds target null and throws.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyForFinancingActivity_ViewBinding<T extends ApplyForFinancingActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View viewTvMultiple;

  private View viewRlFinancingTiket;

  private View viewTvFinancingProtocol;

  private View viewBtnApply;

  public ApplyForFinancingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails with an exception when the id is missing from the layout or the
    // view has another type. The quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.etInvestCapital = Utils.findRequiredViewAsType(source, R.id.et_invest_capital, "field 'etInvestCapital'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple' and method 'onViewClicked'");
    target.tvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    viewTvMultiple = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views are only bound to fields; none of them gets a click listener.
    target.tvSigleTicket = Utils.findRequiredViewAsType(source, R.id.tv_sigle_ticket, "field 'tvSigleTicket'", TextView.class);
    target.tvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'tvDelayTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvLossWarnLine = Utils.findRequiredViewAsType(source, R.id.tv_loss_warn_line, "field 'tvLossWarnLine'", TextView.class);
    target.tvStopLossLine = Utils.findRequiredViewAsType(source, R.id.tv_stop_loss_line, "field 'tvStopLossLine'", TextView.class);
    target.tvManageFee = Utils.findRequiredViewAsType(source, R.id.tv_manage_fee, "field 'tvManageFee'", TextView.class);
    target.tvCashDeposit = Utils.findRequiredViewAsType(source, R.id.tv_cash_deposit, "field 'tvCashDeposit'", TextView.class);
    target.tvProfitDistribution = Utils.findRequiredViewAsType(source, R.id.tv_profit_distribution, "field 'tvProfitDistribution'", TextView.class);
    target.tvFinancingTiketAmount = Utils.findRequiredViewAsType(source, R.id.tv_financing_tiket_amount, "field 'tvFinancingTiketAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_financing_tiket, "field 'rlFinancingTiket' and method 'onViewClicked'");
    target.rlFinancingTiket = Utils.castView(view, R.id.rl_financing_tiket, "field 'rlFinancingTiket'", RelativeLayout.class);
    viewRlFinancingTiket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_financing_protocol, "field 'tvFinancingProtocol' and method 'onViewClicked'");
    target.tvFinancingProtocol = Utils.castView(view, R.id.tv_financing_protocol, "field 'tvFinancingProtocol'", TextView.class);
    viewTvFinancingProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvReserveFund = Utils.findRequiredViewAsType(source, R.id.tv_reserve_fund, "field 'tvReserveFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.tvSubTitle = null;
    target.etInvestCapital = null;
    target.tvMultiple = null;
    target.tvSigleTicket = null;
    target.tvDelayTime = null;
    target.tvAmount = null;
    target.tvLossWarnLine = null;
    target.tvStopLossLine = null;
    target.tvManageFee = null;
    target.tvCashDeposit = null;
    target.tvProfitDistribution = null;
    target.tvFinancingTiketAmount = null;
    target.rlFinancingTiket = null;
    target.tvFinancingProtocol = null;
    target.tvPayAmount = null;
    target.tvPoint = null;
    target.tvReserveFund = null;
    target.btnApply = null;

    // Removing the listeners drops their references to the target, so the views no longer call
    // into the closed activity.
    viewTvMultiple.setOnClickListener(null);
    viewTvMultiple = null;
    viewRlFinancingTiket.setOnClickListener(null);
    viewRlFinancingTiket = null;
    viewTvFinancingProtocol.setOnClickListener(null);
    viewTvFinancingProtocol = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    this.target = null;
  }
}

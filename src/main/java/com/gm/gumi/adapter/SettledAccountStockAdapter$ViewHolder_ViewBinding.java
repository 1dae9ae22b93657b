/*
 * Binds a SettledAccountStockAdapter.ViewHolder to its row. The constructor looks up six
 * TextViews, a Button and a RoundProgressBar by id and stores them in the holder. Each lookup
 * fails with an error naming the field if the view is missing or of another type. unbind() nulls
 * all eight fields and then the target, so a second call throws IllegalStateException.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.RoundProgressBar;

public class SettledAccountStockAdapter$ViewHolder_ViewBinding<T extends SettledAccountStockAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SettledAccountStockAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvStockTradingFund = Utils.findRequiredViewAsType(source, R.id.tv_stock_trading_fund, "field 'tvStockTradingFund'", TextView.class);
    target.tvProfitLossAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss_amount, "field 'tvProfitLossAmount'", TextView.class);
    target.tvCurrentProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_current_profit_loss, "field 'tvCurrentProfitLoss'", TextView.class);
    target.btnAgreementDetail = Utils.findRequiredViewAsType(source, R.id.btn_agreement_detail, "field 'btnAgreementDetail'", Button.class);
    // The lookup checks the view's class against RoundProgressBar, so the layout must use that
    // widget at rpb_progress.
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.rpb_progress, "field 'roundProgressBar'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvDate = null;
    target.tvTimes = null;
    target.tvStockTradingFund = null;
    target.tvProfitLossAmount = null;
    target.tvCurrentProfitLoss = null;
    target.btnAgreementDetail = null;
    target.roundProgressBar = null;

    this.target = null;
  }
}

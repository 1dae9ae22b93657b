/*
 * Connects TradingStockAdapter.ViewHolder to its row layout. It looks up thirteen views in the
 * inflated row by id, checks each against the widget class of its field and stores it there, in
 * the holder's field order. unbind() reverses this by nulling every field and then clearing
 * target.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.RoundProgressBar;

public class TradingStockAdapter$ViewHolder_ViewBinding<T extends TradingStockAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public TradingStockAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvStockTradingFund = Utils.findRequiredViewAsType(source, R.id.tv_stock_trading_fund, "field 'tvStockTradingFund'", TextView.class);
        target.tvPositionRatioPercent = Utils.findRequiredViewAsType(source, R.id.tv_position_ratio_percent, "field 'tvPositionRatioPercent'", TextView.class);
        target.tvCurrentProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_current_profit_loss, "field 'tvCurrentProfitLoss'", TextView.class);
        target.btnTrade = Utils.findRequiredViewAsType(source, R.id.btn_trade, "field 'btnTrade'", Button.class);
        target.btnRemargin = Utils.findRequiredViewAsType(source, R.id.btn_remargin, "field 'btnRemargin'", Button.class);
        target.btnSettleAgreement = Utils.findRequiredViewAsType(source, R.id.btn_settle_agreement, "field 'btnSettleAgreement'", Button.class);
        target.btnAgreementDetail = Utils.findRequiredViewAsType(source, R.id.btn_agreement_detail, "field 'btnAgreementDetail'", Button.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The id rpb_progress maps to the roundProgressBar field, whose type is the app's own
        // RoundProgressBar widget.
        target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.rpb_progress, "field 'roundProgressBar'", RoundProgressBar.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind() already ran, and a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNumber = null;
        target.tvDate = null;
        target.tvTimes = null;
        target.tvStockTradingFund = null;
        target.tvPositionRatioPercent = null;
        target.tvCurrentProfitLoss = null;
        target.btnTrade = null;
        target.btnRemargin = null;
        target.btnSettleAgreement = null;
        target.btnAgreementDetail = null;
        target.tvTips = null;
        target.roundProgressBar = null;
        // Nulling every view field lets the holder outlive its row without keeping those views
        // referenced.
        target.llFoot = null;

        this.target = null;
    }
}

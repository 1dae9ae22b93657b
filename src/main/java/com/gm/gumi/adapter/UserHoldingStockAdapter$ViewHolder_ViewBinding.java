/*
 * Holds the view-binding code for a holding-stock row. The constructor finds the row's eight
 * TextViews by id and stores them in the holder's fields. unbind sets those fields back to null
 * and drops the holder. unbind can run only once per binding.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class UserHoldingStockAdapter$ViewHolder_ViewBinding<T extends UserHoldingStockAdapter.ViewHolder> implements Unbinder {

    protected T target;

    /**
     * ButterKnife.bind locates this class from the holder's class name. Each lookup fails at once
     * if its id is missing or is not a TextView, so the row layout must contain all eight ids.
     */
    public UserHoldingStockAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name only shows up in the failure message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvHoldAmount = Utils.findRequiredViewAsType(source, R.id.tv_hold_amount, "field 'tvHoldAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
        target.tvSellableAmount = Utils.findRequiredViewAsType(source, R.id.tv_sellable_amount, "field 'tvSellableAmount'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvProfitLosePercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss_percent, "field 'tvProfitLosePercent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvName = null;
        target.tvHoldAmount = null;
        target.tvPrice = null;
        target.tvProfit = null;
        target.tvMarketValue = null;
        target.tvSellableAmount = null;
        target.tvCost = null;
        target.tvProfitLosePercent = null;

        // Dropping the reference lets the holder be collected and is what makes a repeated unbind
        // detectable.
        this.target = null;
    }
}

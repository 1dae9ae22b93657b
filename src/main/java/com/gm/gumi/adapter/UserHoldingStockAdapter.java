/*
 * Fills RecyclerView rows with a user's stock holdings. Each row shows the name, market value,
 * amounts, price, average cost, and the profit or loss with its percentage. Gains and losses are
 * colored with two colors read once in the constructor. A row tap goes to the base adapter's
 * item-click listener with tag 0.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.UserHoldingStock;

public class UserHoldingStockAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter<UserHoldingStock, UserHoldingStockAdapter.ViewHolder> {

    /**
     * Resolved once here so that binding a row does no resource lookups.
     */
    private int greenColor, orangeColor;

    public UserHoldingStockAdapter(Context context) {
        super(context);
        greenColor = ContextCompat.getColor(context, R.color.green);
        orangeColor = ContextCompat.getColor(context, R.color.orange);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain all eight ids bound in ViewHolder.
        return R.layout.adapter_financing_agreement_stocks;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the base adapter's list. The click listener captures the position and entity as
        // they are at bind time.
        final UserHoldingStock userHoldingStock = data.get(position);

        // 股票名称
        holder.tvName.setText(userHoldingStock.getStockName());
        // 市值
        holder.tvMarketValue.setText(userHoldingStock.getMarketValue());
        // 持有数量
        holder.tvHoldAmount.setText(userHoldingStock.getHoldingAmount() + "");
        // 可卖数量
        holder.tvSellableAmount.setText(userHoldingStock.getSellableAmount() + "");
        // 当前价格
        holder.tvPrice.setText(userHoldingStock.getCurrentPrice());
        // 成本价
        holder.tvCost.setText(NumberKit.format(userHoldingStock.getDealAveragePrice(), 2));

        // Example: 1100 - 1000 gives profit 100 and profitPercent 10 (against the total deal cost).
        double profit = userHoldingStock.getTotalDealMoney() - userHoldingStock.getTotalDealCost();
        // This is double division, so a cost of 0 yields Infinity or NaN rather than an
        // exception.
        double profitPercent = profit * 100 / userHoldingStock.getTotalDealCost();
        // A profit of exactly 0 counts as a gain, so it is shown orange with a "+" sign.
        if (profit >= 0) {
            holder.tvProfit.setTextColor(orangeColor);
            holder.tvProfitLosePercent.setTextColor(orangeColor);
            // The "+" is put in front of both the amount and the percentage, and only in this
            // branch.
            holder.tvProfit.setText("+" + NumberKit.format(profit, 2));
            holder.tvProfitLosePercent.setText("+" + NumberKit.format(profitPercent, 2) + "%");
        } else {
            // Losses use green for both the amount and the percentage.
            holder.tvProfit.setTextColor(greenColor);
            holder.tvProfitLosePercent.setTextColor(greenColor);
            holder.tvProfit.setText(NumberKit.format(profit, 2));
            holder.tvProfitLosePercent.setText(NumberKit.format(profitPercent, 2) + "%");
        }

        // The listener is set again on each bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so the tap is ignored while no listener is set.
                if (getRecItemClick() != null) {
                    // Tag 0 marks a whole-row tap. WithdrawCashRecordAdapter uses 1 for its cancel
                    // button.
                    getRecItemClick().onItemClick(position, userHoldingStock, 0, holder);
                }
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hold_amount)
        TextView tvHoldAmount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_profit)
        TextView tvProfit;
        @BindView(R.id.tv_market_value)
        TextView tvMarketValue;
        @BindView(R.id.tv_sellable_amount)
        TextView tvSellableAmount;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_profit_loss_percent)
        TextView tvProfitLosePercent;

        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class. The
         * returned Unbinder is not kept.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the user's contracts as settled-account rows. Each DataBean's name, id, date span,
 * starting money, profit and profit percent are written as text, and the percent also drives a
 * round progress bar. The sign of the profit picks one of three colours, resolved once in the
 * constructor, for both the progress ring and the percent text. Only the agreement-detail button
 * reports a tap, with tag 1.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.widget.RoundProgressBar;

public class SettledAccountStockAdapter extends SimpleRecAdapter<GetCurrentUserContractsResponse.ResultBean.DataBean, SettledAccountStockAdapter.ViewHolder> {

    private int orangeColor;
    private int greenColor;
    private int textFourColor;

    public SettledAccountStockAdapter(Context context) {
        super(context);
        orangeColor = ContextCompat.getColor(context, R.color.orange);
        greenColor = ContextCompat.getColor(context, R.color.green);
        textFourColor = ContextCompat.getColor(context, R.color.text_four);
    }

    @Override
    public SettledAccountStockAdapter.ViewHolder newViewHolder(View view) {
        return new SettledAccountStockAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_trade_settled_account;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCurrentUserContractsResponse.ResultBean.DataBean item = data.get(position);
        holder.tvTimes.setText(item.getName());
        // String concatenation turns the id into text; an int passed straight to setText would be
        // taken as a string resource id.
        holder.tvNumber.setText(item.getId() + "");
        holder.tvDate.setText(item.getStartDate() + " ~ " + item.getEndDate());
        holder.tvStockTradingFund.setText(item.getStartMoney());
        holder.tvCurrentProfitLoss.setText(item.getProfitPercent());
        holder.tvProfitLossAmount.setText(item.getProfit());

        // profit arrives with thousands separators
        double profitLossAmount = Double.parseDouble(item.getProfit().replaceAll(",", ""));
        // Both parses throw NumberFormatException on text that is not a number. The percent is
        // parsed as given, so it must carry no separators or percent sign.
        double currentProfitLoss = Double.parseDouble(item.getProfitPercent());
        // The cast truncates toward zero, so 37.9 shows as 37 and -4.6 shows as -4.
        holder.roundProgressBar.setProgress((int) currentProfitLoss);
        // The sign of the amount, not of the percent, chooses the colour; for example, "1,250.00"
        // becomes 1250.0, which is above zero, so orange.
        if (profitLossAmount > 0) {
            holder.roundProgressBar.setCircleProgressColor(orangeColor);
            holder.tvCurrentProfitLoss.setTextColor(orangeColor);
        } else if (profitLossAmount < 0) {
            holder.roundProgressBar.setCircleProgressColor(greenColor);
            holder.tvCurrentProfitLoss.setTextColor(greenColor);
        } else {
            // Exactly zero, including "0.00", takes the neutral text_four colour. Every branch
            // sets both views, so recycled rows are always repainted.
            holder.roundProgressBar.setCircleProgressColor(textFourColor);
            holder.tvCurrentProfitLoss.setTextColor(textFourColor);
        }


        // Only the button gets a listener here; a tap elsewhere in the row reports nothing.
        holder.btnAgreementDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 1, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_stock_trading_fund)
        TextView tvStockTradingFund;
        @BindView(R.id.tv_profit_loss_amount)
        TextView tvProfitLossAmount;
        @BindView(R.id.tv_current_profit_loss)
        TextView tvCurrentProfitLoss;
        @BindView(R.id.btn_agreement_detail)
        Button btnAgreementDetail;
        @BindView(R.id.rpb_progress)
        RoundProgressBar roundProgressBar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

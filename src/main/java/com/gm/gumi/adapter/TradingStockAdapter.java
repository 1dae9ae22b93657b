/*
 * Renders the current user's contracts as rows showing id, name, date range, starting money,
 * position ratio and profit percent. Each row also has a round progress bar tinted by the sign of
 * the profit. Colors are resolved once in the constructors, and hideFoot decides whether each
 * row's button footer is shown. Every row forwards taps to the item-click callback with a code
 * naming the action, and the receiver decides what to do. Numeric fields arrive as strings, some
 * with thousands separators, and are parsed on each bind.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.model.response.GetCurrentUserContractsResponse;
import com.gm.gumi.widget.RoundProgressBar;

public class TradingStockAdapter extends SimpleRecAdapter<GetCurrentUserContractsResponse.ResultBean.DataBean, TradingStockAdapter.ViewHolder> {

    /**
     * Color ints are resolved from resources once per adapter, so binding does not look them up
     * for every row.
     */
    private int colorOrange;
    private int colorGreen;
    private int colorTextFour;

    /**
     * When true, every row's footer of action buttons is hidden; it stays false with the
     * one-argument constructor.
     */
    private boolean hideFoot;

    public TradingStockAdapter(Context context) {
        super(context);
        initColors(context);
    }

    public TradingStockAdapter(Context context, boolean hideFoot) {
        super(context);
        initColors(context);
        this.hideFoot = hideFoot;
    }

    private void initColors(Context context) {
        colorOrange = ContextCompat.getColor(context, R.color.orange);
        colorGreen = ContextCompat.getColor(context, R.color.green);
        colorTextFour = ContextCompat.getColor(context, R.color.text_four);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_trade_stock_trading;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GetCurrentUserContractsResponse.ResultBean.DataBean data = this.data.get(position);

        // Set in both cases so a recycled holder reflects this adapter's setting.
        holder.llFoot.setVisibility(hideFoot ? View.GONE : View.VISIBLE);
        holder.tvTimes.setText(data.getName());
        holder.tvNumber.setText(data.getId()+"");
        holder.tvDate.setText(data.getStartDate() + " ~ " + data.getEndDate());
        holder.tvStockTradingFund.setText(data.getStartMoney());

        // Position ratio is market value over total asset as a percentage, with commas stripped
        // before parsing: "1,500" and "10,000" give 1500*100/10000 = 15, which is passed to
        // NumberKit.format with 2, and the result is followed by a percent sign. Because the
        // division is done in double, a total asset of zero gives Infinity or NaN rather than an
        // exception.
        String positionRatioPercent=NumberKit.format(Double.parseDouble(data.getMarketValue().replaceAll(",", ""))*100/Double.parseDouble(data.getTotalAsset().replaceAll(",", "")), 2);

        holder.tvPositionRatioPercent.setText(String.format("%s%%", positionRatioPercent));
        holder.tvCurrentProfitLoss.setText(data.getProfitPercent());

        // The tint depends on the sign of profit, which is parsed after stripping commas. The
        // progress and the label use profitPercent, which is parsed as is.
        double profit=Double.parseDouble(data.getProfit().replaceAll(",", ""));
        double profitPercent=Double.parseDouble(data.getProfitPercent());
        // The cast truncates toward zero, so 12.7 draws 12 and -3.9 draws -3.
        holder.roundProgressBar.setProgress((int)profitPercent);

        // Positive profit is orange, negative is green and exactly zero is the neutral text color.
        // Each branch sets both views, so a recycled row never keeps an older tint.
        if (profit > 0) {
            holder.roundProgressBar.setCircleProgressColor(colorOrange);
            holder.tvCurrentProfitLoss.setTextColor(colorOrange);
        } else if (profit < 0) {
            holder.roundProgressBar.setCircleProgressColor(colorGreen);
            holder.tvCurrentProfitLoss.setTextColor(colorGreen);
        } else{
            holder.roundProgressBar.setCircleProgressColor(colorTextFour);
            holder.tvCurrentProfitLoss.setTextColor(colorTextFour);
        }

        // Codes passed to onItemClick: 0 is a row tap, 1 trade, 2 remargin, 3 settle agreement, 4
        // agreement detail. Receivers tell the actions apart by this number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data, 0, holder);
                }
            }
        });

        holder.btnTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data, 1, holder);
                }
            }
        });

        holder.btnRemargin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data, 2, holder);
                }
            }
        });

        holder.btnSettleAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data, 3, holder);
                }
            }
        });

        holder.btnAgreementDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data, 4, holder);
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
        @BindView(R.id.tv_position_ratio_percent)
        TextView tvPositionRatioPercent;
        @BindView(R.id.tv_current_profit_loss)
        TextView tvCurrentProfitLoss;

        @BindView(R.id.btn_trade)
        Button btnTrade;
        @BindView(R.id.btn_remargin)
        Button btnRemargin;
        @BindView(R.id.btn_settle_agreement)
        Button btnSettleAgreement;
        @BindView(R.id.btn_agreement_detail)
        Button btnAgreementDetail;

        @BindView(R.id.tv_tips)
        TextView tvTips;

        @BindView(R.id.rpb_progress)
        RoundProgressBar roundProgressBar;

        @BindView(R.id.ll_foot)
        LinearLayout llFoot;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

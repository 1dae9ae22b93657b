/*
 * Shows monthly match ranking entries in rows built from adapter_month_match_ranking; each entry
 * is a contract bean from the ranking response. newViewHolder builds a holder that binds four text
 * views, and onBindViewHolder writes the rank, user name, profit and percent into them. No tap
 * handler is set, so rows report no clicks.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.response.GetMonthMatchRankingResponse;

/**
 * Rows of the monthly match ranking: rank, user, profit and profit percent.
 */
public class MonthMatchRankingAdapter extends SimpleRecAdapter<GetMonthMatchRankingResponse.ResultBean.ContractsBean, MonthMatchRankingAdapter.ViewHolder> {

    public MonthMatchRankingAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_month_match_ranking;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetMonthMatchRankingResponse.ResultBean.ContractsBean item = data.get(position);
        // String.valueOf turns the rank into text; a bare int passed to setText would be read as a
        // string resource id.
        holder.tvRank.setText(String.valueOf(item.getRank()));
        holder.tvUserName.setText(item.getUserName());
        holder.tvProfit.setText(item.getProfit());
        // %s prints the value and %% adds a literal percent sign, so 12.5 shows as "12.5%"; a null
        // value shows as "null%".
        holder.tvProfitPercent.setText(String.format("%s%%", item.getProfitPercent()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_profit)
        TextView tvProfit;
        @BindView(R.id.tv_profit_percent)
        TextView tvProfitPercent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

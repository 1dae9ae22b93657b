/*
 * Looks up the rank, user name, profit and profit percent text views of a ranking row and assigns
 * them to the holder. Unbind sets all four to null, so the holder no longer refers to them. Only
 * the first unbind succeeds.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * Binds the rank, user name, profit and profit percent views of MonthMatchRankingAdapter.ViewHolder.
 */
public class MonthMatchRankingAdapter$ViewHolder_ViewBinding<T extends MonthMatchRankingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MonthMatchRankingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another class throws at construction.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.tvUserName = null;
    target.tvProfit = null;
    target.tvProfitPercent = null;

    this.target = null;
  }
}

/*
 * Attaches a StockDetailFragment to its inflated layout using ButterKnife helpers. The constructor
 * finds twenty views by resource id and stores them in the fragment's fields, then routes clicks
 * on four views to the fragment's single onViewClicked handler. unbind undoes all of this: it
 * nulls every field, detaches the listeners and drops the fragment reference, so any later unbind
 * call fails. The constructor therefore has to run on a view tree that already contains every
 * listed id.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockDetailFragment_ViewBinding<T extends StockDetailFragment> implements Unbinder {
    /**
     * The fragment being bound, set in the constructor and cleared by unbind; a null value marks
     * the binding as already released.
     */
    protected T target;
    /**
     * The four clickable views are kept here so unbind can remove their listeners later, because
     * the fragment holds no field for them.
     */
    private View buyView;
    private View saleView;
    private View optionalView;
    private View moreView;

    /**
     * source is the root of the fragment's layout; every lookup below searches beneath it.
     */
    public StockDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error, so a layout missing any of these ids
        // fails here rather than with a null later.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss, "field 'tvProfitLoss'", TextView.class);
        target.tvProfitLossPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_loss_percent, "field 'tvProfitLossPercent'", TextView.class);
        target.tvOpeningPrice = Utils.findRequiredViewAsType(source, R.id.tv_opening_price, "field 'tvOpeningPrice'", TextView.class);
        target.tvClosingPrice = Utils.findRequiredViewAsType(source, R.id.tv_closing_price, "field 'tvClosingPrice'", TextView.class);
        target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
        target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
        target.tvTradingVolume = Utils.findRequiredViewAsType(source, R.id.tv_trading_volume, "field 'tvTradingVolume'", TextView.class);
        target.tvTradingAmount = Utils.findRequiredViewAsType(source, R.id.tv_trading_amount, "field 'tvTradingAmount'", TextView.class);
        target.tvTurnoverRate = Utils.findRequiredViewAsType(source, R.id.tv_turnover_rate, "field 'tvTurnoverRate'", TextView.class);
        target.tvPriceEarningRatio = Utils.findRequiredViewAsType(source, R.id.tv_price_earning_ratio, "field 'tvPriceEarningRatio'", TextView.class);
        target.tvShanghaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_price, "field 'tvShanghaiPrice'", TextView.class);
        target.tvShanghaiProfitLoss = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_profit_loss, "field 'tvShanghaiProfitLoss'", TextView.class);
        target.tvShanghaiProfitLossPercent = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_profit_loss_percent, "field 'tvShanghaiProfitLossPercent'", TextView.class);
        target.ivKLine = Utils.findRequiredViewAsType(source, R.id.iv_k_line, "field 'ivKLine'", ImageView.class);
        target.ivBarChart = Utils.findRequiredViewAsType(source, R.id.iv_bar_chart, "field 'ivBarChart'", ImageView.class);
        target.rvSale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rvSale'", RecyclerView.class);
        target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
        target.rgKLine = Utils.findRequiredViewAsType(source, R.id.rg_k_line, "field 'rgKLine'", RadioGroup.class);
        // For views that only take a click, findRequiredView is used without a type check, and the
        // message names the handler method instead of a field.
        buyView = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
        // All four listeners call the same handler, which tells them apart by the clicked view's
        // id. DebouncingOnClickListener ignores a click that arrives before the previous click's
        // reset has run on the main thread, so a quick double tap triggers one call.
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        saleView = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
        saleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        optionalView = Utils.findRequiredView(source, R.id.ll_optional, "method 'onViewClicked'");
        optionalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        moreView = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Must be called at most once per binding, after the constructor has completed.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields stops the fragment from keeping the old view tree reachable once its
        // view is gone.
        target.refreshLayout = null;
        target.tvPrice = null;
        target.tvProfitLoss = null;
        target.tvProfitLossPercent = null;
        target.tvOpeningPrice = null;
        target.tvClosingPrice = null;
        target.tvMaxPrice = null;
        target.tvMinPrice = null;
        target.tvTradingVolume = null;
        target.tvTradingAmount = null;
        target.tvTurnoverRate = null;
        target.tvPriceEarningRatio = null;
        target.tvShanghaiPrice = null;
        target.tvShanghaiProfitLoss = null;
        target.tvShanghaiProfitLossPercent = null;
        target.ivKLine = null;
        target.ivBarChart = null;
        target.rvSale = null;
        target.rvBuy = null;
        target.rgKLine = null;

        // Each listener is removed before its field is cleared, because the anonymous listener
        // captures target and would otherwise keep the fragment reachable from the view.
        buyView.setOnClickListener(null);
        buyView = null;
        saleView.setOnClickListener(null);
        saleView = null;
        optionalView.setOnClickListener(null);
        optionalView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        // Cleared last, so the null check at the top only passes once every earlier step has run.
        this.target = null;
    }
}

/*
 * Fills the coupon fragment's view fields by id and connects its two exchange views to
 * onViewClicked. Every lookup is required, so a layout without one of these ids fails when the
 * binding is built. Each clickable view is kept in its own field so unbind can detach its
 * listener, and unbind may run only once.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
    protected T target;

    /**
     * References to the two click targets, kept only so that unbind can remove their listeners.
     */
    private View exchangeByPointView;
    private View exchangeView;

    public CouponFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rv_discount_coupon, "field 'rvDiscountCoupon'", RecyclerView.class);
        // The view is found as a plain View because it is both a bound field and a click target;
        // it is then cast to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_exchange_by_point, "field 'tvExchangeByPoint' and method 'onViewClicked'");
        target.tvExchangeByPoint = Utils.castView(view, R.id.tv_exchange_by_point, "field 'tvExchangeByPoint'", TextView.class);
        exchangeByPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along so that onViewClicked can tell the two exchange
                // views apart by id.
                target.onViewClicked(v);
            }
        });
        target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        // The local view variable is reused for the second click target; exchangeByPointView
        // already holds the first one.
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        exchangeView = view;
        // A separate debouncing listener on the second view also ignores rapid repeat taps, and it
        // calls the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second unbind throws here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvDiscountCoupon = null;
        target.tvExchangeByPoint = null;
        target.llExchange = null;
        target.tvMsg = null;
        target.tvExchange = null;
        target.llEmpty = null;
        target.refreshLayout = null;

        // Both listeners are removed before the references are dropped, so neither view calls the
        // fragment after unbinding.
        exchangeByPointView.setOnClickListener(null);
        exchangeByPointView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;

        this.target = null;
    }
}

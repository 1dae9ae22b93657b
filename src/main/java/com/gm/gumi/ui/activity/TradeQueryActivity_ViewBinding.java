/*
 * Wires the four query items in TradeQueryActivity's layout to its onViewClicked method. The
 * activity has no bound fields, so the views are only looked up and kept here. Each view gets a
 * debounced listener, and unbind removes all four listeners and throws if called twice.
 */
package com.gm.gumi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class TradeQueryActivity_ViewBinding<T extends TradeQueryActivity> implements Unbinder {
    protected T target;

    private View todayDelegateView;

    private View todayDealView;

    private View historyDelegateView;

    private View historyDealView;

    public TradeQueryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each lookup, while the private fields keep each view so that
        // unbind can reach it later.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_today_delegate, "method 'onViewClicked'");
        todayDelegateView = view;
        // All four listeners forward the tapped view, and onViewClicked tells the items apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today_deal, "method 'onViewClicked'");
        todayDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_delegate, "method 'onViewClicked'");
        historyDelegateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_deal, "method 'onViewClicked'");
        historyDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        todayDelegateView.setOnClickListener(null);
        todayDelegateView = null;
        todayDealView.setOnClickListener(null);
        todayDealView = null;
        historyDelegateView.setOnClickListener(null);
        historyDelegateView = null;
        historyDealView.setOnClickListener(null);
        historyDealView = null;

        this.target = null;
    }
}

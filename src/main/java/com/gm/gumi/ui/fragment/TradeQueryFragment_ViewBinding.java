/*
 * Wires the four query buttons of a TradeQueryFragment to its onViewClicked handler. The fragment
 * has no bound view fields here, so the binding keeps the button views itself. It does this so
 * unbind can detach each listener and clear it before dropping the fragment reference.
 */
package com.gm.gumi.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class TradeQueryFragment_ViewBinding<T extends TradeQueryFragment> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can reach these views, since the fragment stores no reference to them.
     */
    private View todayDelegateView;
    private View todayDealView;
    private View historyDelegateView;
    private View historyDealView;

    /**
     * Each required lookup throws if its id is missing from the layout, naming onViewClicked in
     * the error.
     */
    public TradeQueryFragment_ViewBinding(final T target, View source) {
        this.target = target;

        todayDelegateView = Utils.findRequiredView(source, R.id.tv_today_delegate, "method 'onViewClicked'");
        // All four buttons share one handler that switches on the view id. The debouncing listener
        // drops a second click that arrives before the first click's reset has run on the main
        // thread.
        todayDelegateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        todayDealView = Utils.findRequiredView(source, R.id.tv_today_deal, "method 'onViewClicked'");
        todayDealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        historyDelegateView = Utils.findRequiredView(source, R.id.tv_history_delegate, "method 'onViewClicked'");
        historyDelegateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        historyDealView = Utils.findRequiredView(source, R.id.tv_history_deal, "method 'onViewClicked'");
        historyDealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field directly; a second unbind sees null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Removing the listener matters because it captures target, and leaving it attached would
        // keep the fragment reachable from the button view.
        todayDelegateView.setOnClickListener(null);
        todayDelegateView = null;
        todayDealView.setOnClickListener(null);
        todayDealView = null;
        historyDelegateView.setOnClickListener(null);
        historyDelegateView = null;
        historyDealView.setOnClickListener(null);
        historyDealView = null;

        // Cleared last, so the binding only counts as released after every listener has been
        // removed.
        this.target = null;
    }
}

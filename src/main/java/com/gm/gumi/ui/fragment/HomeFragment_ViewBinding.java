/*
 * Connects HomeFragment's view fields to views in an inflated layout and wires a click on
 * tv_message to onViewClicked. The constructor finds each id under source, casts the view to the
 * field's type and assigns it. unbind sets those fields to null, detaches the click listener and
 * marks the binding cleared, so a second call throws.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.UpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the tv_message view so unbind can remove its click listener after the target's field
     * is nulled.
     */
    private View tvMessageView;

    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        View view;
        // The view is looked up once and then cast, so one lookup serves both the field and the
        // click listener. The message names both in case the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", UpView.class);
        tvMessageView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rvTopItems = Utils.findRequiredViewAsType(source, R.id.rv_top_items, "field 'rvTopItems'", RecyclerView.class);
        target.rvFinancing = Utils.findRequiredViewAsType(source, R.id.rv_financing, "field 'rvFinancing'", RecyclerView.class);
        target.rvHorizontalInformation = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_information, "field 'rvHorizontalInformation'", RecyclerView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;
        target.tvMessage = null;
        target.rvTopItems = null;
        target.rvFinancing = null;
        target.rvHorizontalInformation = null;
        target.rvNews = null;
        target.refreshLayout = null;

        // Removing the listener drops its reference to target, and tvMessageView must still be set
        // at this point.
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;

        this.target = null;
    }
}

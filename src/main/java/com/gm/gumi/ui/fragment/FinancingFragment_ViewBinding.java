/*
 * Connects FinancingFragment's view fields to views in an inflated layout. The constructor looks
 * up each id under source, casts the view to the field's type and assigns it. unbind clears every
 * field it set. An instance binds one target once, and unbind may be called only once.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the target until unbind, and unbind uses a null target to mean the bindings are already
 * cleared.
 */
public class FinancingFragment_ViewBinding<T extends FinancingFragment> implements Unbinder {
    protected T target;

    public FinancingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvInvestorAmount = Utils.findRequiredViewAsType(source, R.id.tv_investor_amount, "field 'tvInvestorAmount'", TextView.class);
        target.rvFinancing = Utils.findRequiredViewAsType(source, R.id.rv_financing, "field 'rvFinancing'", RecyclerView.class);
        target.rvHorizontalInformation = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_information, "field 'rvHorizontalInformation'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvFinancingAmount = Utils.findRequiredViewAsType(source, R.id.tv_financing_amount, "field 'tvFinancingAmount'", TextView.class);
        target.tvFinancingAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_financing_amount_unit, "field 'tvFinancingAmountUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of passing silently, because the target was set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;
        target.tvInvestorAmount = null;
        target.rvFinancing = null;
        target.rvHorizontalInformation = null;
        target.refreshLayout = null;
        target.tvFinancingAmount = null;
        target.tvFinancingAmountUnit = null;

        this.target = null;
    }
}

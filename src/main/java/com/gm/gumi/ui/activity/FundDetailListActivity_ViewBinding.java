/*
 * Fills FundDetailListActivity's tabLayout and viewPager fields from the layout, failing if either
 * id is missing or of the wrong class. unbind nulls both fields again.
 */
package com.gm.gumi.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class FundDetailListActivity_ViewBinding<T extends FundDetailListActivity> implements Unbinder {
    protected T target;

    public FundDetailListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}

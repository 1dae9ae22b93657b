/*
 * Binds the tab bar and view pager of a TradeFragment to its layout views by id, and nulls both
 * fields again in unbind. unbind throws if the binding has already been cleared.
 */
package com.gm.gumi.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class TradeFragment_ViewBinding<T extends TradeFragment> implements Unbinder {
    protected T target;

    public TradeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local so the check and the nulling below use the same
        // reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}

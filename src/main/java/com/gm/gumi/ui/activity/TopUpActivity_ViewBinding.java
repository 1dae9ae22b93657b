/*
 * Binds TopUpActivity's tab radio group and balance text to views found by id, throwing if either
 * is missing. unbind nulls both fields and throws if called twice; the tab listener is set by the
 * activity itself, so none is removed here.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class TopUpActivity_ViewBinding<T extends TopUpActivity> implements Unbinder {
    protected T target;

    public TopUpActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rgTab = null;
        target.tvBalance = null;

        this.target = null;
    }
}

/*
 * Connects UserDealStockAdapter.ViewHolder to its row by looking up five TextViews by id and
 * storing them in the holder's fields. unbind() nulls those fields and target, and a second call
 * throws IllegalStateException because target is then null.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class UserDealStockAdapter$ViewHolder_ViewBinding<T extends UserDealStockAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public UserDealStockAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // tv_security_code_and_time fills one field, which onBindViewHolder writes as two lines:
        // name, then time.
        target.tvSecurityCodeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_security_code_and_time, "field 'tvSecurityCodeAndTime'", TextView.class);
        target.tvDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field 'tvDealPrice'", TextView.class);
        target.tvDealQuantity = Utils.findRequiredViewAsType(source, R.id.tv_deal_quantity, "field 'tvDealQuantity'", TextView.class);
        target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvType = null;
        target.tvSecurityCodeAndTime = null;
        target.tvDealPrice = null;
        target.tvDealQuantity = null;
        target.tvDealAmount = null;

        this.target = null;
    }
}

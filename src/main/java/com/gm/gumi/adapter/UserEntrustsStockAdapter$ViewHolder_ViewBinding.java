/*
 * Connects UserEntrustsStockAdapter.ViewHolder to its row by looking up six TextViews by id,
 * checking each is a TextView and storing it in the matching field. unbind() nulls all six and
 * then target, so later calls throw IllegalStateException.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class UserEntrustsStockAdapter$ViewHolder_ViewBinding<T extends UserEntrustsStockAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public UserEntrustsStockAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSecurityCode = Utils.findRequiredViewAsType(source, R.id.tv_security_code, "field 'tvSecurityCode'", TextView.class);
        // The price and quantity views each take two values, one per line, set together in
        // onBindViewHolder.
        target.tvDelegatePriceAndDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_delegate_price_and_deal_price, "field 'tvDelegatePriceAndDealPrice'", TextView.class);
        target.tvDelegateQuantityAndDealQuantity = Utils.findRequiredViewAsType(source, R.id.tv_delegate_quantity_and_deal_quantity, "field 'tvDelegateQuantityAndDealQuantity'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // tv_operate is the view whose text and click handling depend on status in the adapter.
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvType = null;
        target.tvSecurityCode = null;
        target.tvDelegatePriceAndDealPrice = null;
        target.tvDelegateQuantityAndDealQuantity = null;
        target.tvStatus = null;
        target.tvOperate = null;

        this.target = null;
    }
}

/*
 * Connects UserCouponInDialogAdapter.ViewHolder to its row by looking up the rb_coupon view and
 * storing it as a RadioButton in rbCoupon. unbind() clears that field and the target, and a second
 * call throws because target is already null.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class UserCouponInDialogAdapter$ViewHolder_ViewBinding<T extends UserCouponInDialogAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public UserCouponInDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbCoupon = null;

        this.target = null;
    }
}

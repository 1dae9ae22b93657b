/*
 * Binds the six coupon row views of a CouponAdapter.ViewHolder by id from the root view. unbind
 * sets them and the target to null.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class CouponAdapter$ViewHolder_ViewBinding<T extends CouponAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public CouponAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or has the wrong view class, naming the field in the
    // message.
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'",
        TextView.class);
    target.btnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'btnUse'", Button.class);
    target.tvPeriodOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tvPeriodOfValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDiscountRate = null;
    target.tvValue = null;
    target.tvName = null;
    target.tvTypeName = null;
    target.btnUse = null;
    target.tvPeriodOfValidity = null;
    // Set to null after the fields, so any repeated unbind fails at the check.
    this.target = null;
  }
}

/*
 * Binds an OptionalStockInAgreementAdapter.ViewHolder by finding the name, code and current-price
 * TextViews in the row view and storing them in the holder. A lookup fails with an error naming
 * the field if its id is missing or points to another type. unbind() nulls the three fields and
 * the target, and a second call throws IllegalStateException.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class OptionalStockInAgreementAdapter$ViewHolder_ViewBinding<T extends OptionalStockInAgreementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OptionalStockInAgreementAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvCode = null;
    target.tvCurrentPrice = null;

    this.target = null;
  }
}

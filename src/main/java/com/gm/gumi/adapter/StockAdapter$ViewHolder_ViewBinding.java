/*
 * Binds a StockAdapter.ViewHolder by finding the tag, price and count TextViews in the row by id
 * and storing them in the holder. A lookup fails with an error naming the field if its view is
 * missing. unbind() nulls the three fields and the target, and it throws IllegalStateException if
 * called again.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class StockAdapter$ViewHolder_ViewBinding<T extends StockAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StockAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTag = null;
    target.tvPrice = null;
    target.tvCount = null;

    this.target = null;
  }
}

/*
 * Fills the holder's type, time, status and amount text views from the row view, and sets them to
 * null on unbind. A second unbind finds no target and throws.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * Binds the type, time, status and amount views of FundDetailAdapter.ViewHolder.
 */
public class FundDetailAdapter$ViewHolder_ViewBinding<T extends FundDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FundDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or names a view of another class,
    // so a mismatched layout fails while the holder is built.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvAmount = null;

    this.target = null;
  }
}

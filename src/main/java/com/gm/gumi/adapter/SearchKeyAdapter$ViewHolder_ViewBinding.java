/*
 * Binds the single tvKey TextView of a SearchKeyAdapter.ViewHolder from the row view by the tv_key
 * id. unbind() clears that field and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class SearchKeyAdapter$ViewHolder_ViewBinding<T extends SearchKeyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchKeyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKey = null;

    this.target = null;
  }
}

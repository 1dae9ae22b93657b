/*
 * Looks up the four views of the K-line layout inside the given root view and stores them in the
 * fragment's fields. unbind clears those fields again and may run only once.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class KLineFragment_ViewBinding<T extends KLineFragment> implements Unbinder {
  protected T target;

  public KLineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so a layout
    // mismatch fails at binding time rather than at first use.
    target.ivKLine = Utils.findRequiredViewAsType(source, R.id.iv_k_line, "field 'ivKLine'", ImageView.class);
    target.ivBarChart = Utils.findRequiredViewAsType(source, R.id.iv_bar_chart, "field 'ivBarChart'", ImageView.class);
    target.rvSale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rvSale'", RecyclerView.class);
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivKLine = null;
    target.ivBarChart = null;
    target.rvSale = null;
    target.rvBuy = null;

    this.target = null;
  }
}

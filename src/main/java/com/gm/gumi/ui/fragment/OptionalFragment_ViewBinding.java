/*
 * Binds the views of an OptionalFragment layout into the fragment's fields. It gives four views
 * click listeners that all call onViewClicked, and unbind nulls the fields and removes those
 * listeners. Each listed id must exist in the source view.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Created per bound fragment view. The constructor assigns the fragment's fields and click
 * listeners; unbind() undoes both and may run only once.
 */
public class OptionalFragment_ViewBinding<T extends OptionalFragment> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value means the bindings are cleared.
   */
  protected T target;

  /**
   * Views that got listeners are held here so unbind can detach them after the fragment's fields
   * are nulled.
   */
  private View btnStartStockView;
  private View ivAddView;
  private View tvOperateView;
  private View ivSearchView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong
   * type, so a layout that lacks any of these views fails here.
   */
  public OptionalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", RecyclerView.class);
    View view;
    // Views with a click method are also kept in fields so unbind() can remove their listeners.
    // Every listener forwards to onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_start_stock, "field 'btnStartStock' and method 'onViewClicked'");
    target.btnStartStock = Utils.castView(view, R.id.btn_start_stock, "field 'btnStartStock'", Button.class);
    btnStartStockView = view;
    // DebouncingOnClickListener suppresses a further click that arrives before the handling of the
    // previous one has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", AutoCompleteTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    // iv_search has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the check, so the later lines use this value while this.target is
    // nulled last.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling the view fields lets the fragment drop the views of the destroyed layout.
    target.llTag = null;
    target.rvStock = null;
    target.btnStartStock = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.ivAdd = null;
    target.tvMsg = null;
    target.etKey = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvCurrentPrice = null;
    target.tvOperate = null;
    target.llSearchResult = null;

    // Removing each listener breaks the link from the view to target held by the anonymous class.
    btnStartStockView.setOnClickListener(null);
    btnStartStockView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Cleared last, so a second call to unbind() throws IllegalStateException.
    this.target = null;
  }
}

/*
 * Connects UserTradingAgreementFragment's bound fields and its click handler to views found in a
 * given root, and clears them again. The constructor looks up each required view by id and casts
 * it, failing with an exception when a view is missing or has the wrong type. The button gets a
 * debounced listener that forwards to onViewClicked, and unbind() nulls the fields, removes that
 * listener and drops the target.
 */
package com.gm.gumi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gm.gumi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the five views of UserTradingAgreementFragment and routes the button's click to
 * onViewClicked. unbind() undoes all of it.
 */
public class UserTradingAgreementFragment_ViewBinding<T extends UserTradingAgreementFragment> implements Unbinder {
  protected T target;

  private View applyForTradeView;

  public UserTradingAgreementFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the error raised for a missing or mistyped view.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvMsg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_apply_for_trade, "field 'btnApplyForTrade' and method 'onViewClicked'");
    target.btnApplyForTrade = butterknife.internal.Utils.castView(view, R.id.btn_apply_for_trade, "field 'btnApplyForTrade'", Button.class);
    // Kept so unbind() can remove the click listener after the target's fields are nulled.
    applyForTradeView = view;
    // The debounced listener drops a second click arriving before the first one has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment holding views after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvMsg = null;
    target.btnApplyForTrade = null;

    applyForTradeView.setOnClickListener(null);
    applyForTradeView = null;

    this.target = null;
  }
}

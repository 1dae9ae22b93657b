/*
 * Binds the withdrawal screen's layout views to the activity's fields in its constructor. It
 * routes clicks on the bank-card row and the confirm button to onViewClicked. unbind nulls those
 * fields, removes both listeners and clears the target. A second unbind throws
 * IllegalStateException.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gm.gumi.R;

public class WithdrawCashActivity_ViewBinding<T extends WithdrawCashActivity> implements Unbinder {
    /**
     * Kept until unbind. Null afterwards marks the bindings as cleared.
     */
    protected T target;

      /**
       * The two clickable views are kept so unbind can remove their listeners.
       */
      private View llBanckCardView;

      private View btnConfirmView;

  public WithdrawCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception whose message names the field if the id is
    // absent or the view has the wrong type.
    target.tvUsableAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_usable_amount, "field 'tvUsableAmount'", TextView.class);
    target.tvRealName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.ivBankIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvLimit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    View view;
    // The view is looked up once and used both as the typed field and as the click source.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_banck_card, "field 'llBanckCard' and method 'onViewClicked'");
    target.llBanckCard = butterknife.internal.Utils.castView(view, R.id.ll_banck_card, "field 'llBanckCard'", LinearLayout.class);
    llBanckCardView = view;
    // The debouncing listener collapses rapid repeated taps into one. A quick double tap on
    // confirm therefore reaches submitWithdraw once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = butterknife.internal.Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWarmTipsQuick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_warm_tips_quick, "field 'tvWarmTipsQuick'", TextView.class);
    target.tvWarmTipsServiceCharge = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_warm_tips_service_charge, "field 'tvWarmTipsServiceCharge'", TextView.class);
    target.tvWarmTipsBanks = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_warm_tips_banks, "field 'tvWarmTipsBanks'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUsableAmount = null;
    target.tvRealName = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvLimit = null;
    target.llBanckCard = null;
    target.etAmount = null;
    target.btnConfirm = null;
    target.tvWarmTipsQuick = null;
    target.tvWarmTipsServiceCharge = null;
    target.tvWarmTipsBanks = null;

    // The listeners are detached so the views stop holding references that lead back to the
    // activity.
    llBanckCardView.setOnClickListener(null);
    llBanckCardView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}

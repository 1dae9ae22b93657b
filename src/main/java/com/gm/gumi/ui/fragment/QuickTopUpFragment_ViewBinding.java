/*
 * Generated ButterKnife binder for QuickTopUpFragment. The constructor looks up each bound view in
 * source, assigns the fragment's fields and routes clicks on the confirm button and the card row
 * to onViewClicked. unbind() reverses this by nulling the fields and removing both listeners, and
 * it may be called only once.
 */
package com.gm.gumi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class QuickTopUpFragment_ViewBinding<T extends QuickTopUpFragment> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  protected T target;

  /**
   * Held only so unbind() can remove the listener it installed.
   */
  private View viewBtnConfirm;

  private View viewBankCard;

  /**
   * Each required lookup fails with an exception naming the field or method when its id is missing
   * from source.
   */
  public QuickTopUpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // Looked up as a plain View first so the same view receives both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_banck_card has no field on the target. The view is kept only so its listener can be
    // cleared in unbind().
    view = Utils.findRequiredView(source, R.id.ll_banck_card, "method 'onViewClicked'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAmount = null;
    target.etPhoneNumber = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvLimit = null;
    target.btnConfirm = null;

    // Clearing listeners drops the references they hold to the fragment through target.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;

    this.target = null;
  }
}

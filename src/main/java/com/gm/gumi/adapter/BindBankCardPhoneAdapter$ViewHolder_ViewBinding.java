/*
 * Binds the rbTimes radio button of a BindBankCardPhoneAdapter.ViewHolder from its root view.
 * unbind clears the field and target, and throws on a second call.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class BindBankCardPhoneAdapter$ViewHolder_ViewBinding<T extends BindBankCardPhoneAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public BindBankCardPhoneAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.rbTimes = Utils.findRequiredViewAsType(source, R.id.rb_times, "field 'rbTimes'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rbTimes = null;
    this.target = null;
  }
}

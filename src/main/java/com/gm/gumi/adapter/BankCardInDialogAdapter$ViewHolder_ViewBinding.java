/*
 * Binds the rbName radio button of a BankCardInDialogAdapter.ViewHolder from its root view. unbind
 * clears it and the target, and throws if called twice.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class BankCardInDialogAdapter$ViewHolder_ViewBinding<T extends BankCardInDialogAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public BankCardInDialogAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rbName = null;
        this.target = null;
    }
}

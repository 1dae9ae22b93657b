/*
 * Connects TopUpSelectBankCardAdapter.ViewHolder to its row layout. The constructor looks up four
 * views in the inflated row by id, checks each against its field's widget class and stores it in
 * the holder. unbind() nulls those fields and drops the target.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class TopUpSelectBankCardAdapter$ViewHolder_ViewBinding<T extends TopUpSelectBankCardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public TopUpSelectBankCardAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", RadioButton.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankLastFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_last_four_number, "field 'tvBankLastFourNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rbCheck = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvBankLastFourNumber = null;

        this.target = null;
    }
}

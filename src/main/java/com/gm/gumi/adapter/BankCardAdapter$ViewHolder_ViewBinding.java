/*
 * Fills the six view fields of a BankCardAdapter.ViewHolder by looking up each child view by id
 * under the given root view. unbind sets those fields and the stored target to null.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class BankCardAdapter$ViewHolder_ViewBinding<T extends BankCardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public BankCardAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
        target.tvBankLastFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_last_four_number, "field 'tvBankLastFourNumber'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvBankBranch = null;
        target.tvBankLastFourNumber = null;
        target.tvBankNumber = null;
        target.ivDelete = null;
        // Cleared last, after the view fields, so any later unbind call fails at the check above.
        this.target = null;
    }
}

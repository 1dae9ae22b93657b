/*
 * Holds the view-binding code for a withdrawal-record row. The constructor finds five TextViews by
 * id and assigns them to the holder. unbind sets them back to null and drops the holder, and it
 * throws if it is called a second time.
 */
package com.gm.gumi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class WithdrawCashRecordAdapter$ViewHolder_ViewBinding<T extends WithdrawCashRecordAdapter.ViewHolder> implements Unbinder {

    protected T target;

    public WithdrawCashRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or is not a TextView, so the row layout
        // must define all five ids.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvType = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvAmount = null;
        target.tvCancel = null;

        this.target = null;
    }
}

/*
 * Looks up the views of the fund detail layout and stores them in FundDetailActivity's
 * package-visible fields. The lookup fails at bind time if an id is missing or the view has the
 * wrong class. unbind nulls each of those fields and then the target, so the activity no longer
 * holds views from the layout.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

/**
 * 资金明细 。
 */
public class FundDetailActivity_ViewBinding<T extends FundDetailActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind, which marks this binding as
     * cleared.
     */
    protected T target;

    public FundDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is absent or not of
        // the given class.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCardLastFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_last_four_number, "field 'tvBankCardLastFourNumber'", TextView.class);
        target.tvTransferIntoAmount = Utils.findRequiredViewAsType(source, R.id.tv_transfer_into_amount, "field 'tvTransferIntoAmount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llAccountId = Utils.findRequiredViewAsType(source, R.id.ll_account_id, "field 'llAccountId'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the null check and all the clearing below use one reference.
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        target.ivIcon = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvAmount = null;
        target.tvBankName = null;
        target.tvBankCardLastFourNumber = null;
        target.tvTransferIntoAmount = null;
        target.tvRemark = null;
        target.llAccountId = null;
        this.target = null;
    }
}

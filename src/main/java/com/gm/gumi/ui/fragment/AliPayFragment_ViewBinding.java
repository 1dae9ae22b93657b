/*
 * Butter Knife binder for AliPayFragment: the constructor finds each bound view in the given tree,
 * stores it in the fragment's field and sends clicks on the save label and the confirm button to
 * the fragment's one onViewClicked(View). unbind clears the fields, detaches both listeners and
 * can run only once.
 */
package com.gm.gumi.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gm.gumi.R;

public class AliPayFragment_ViewBinding<T extends AliPayFragment> implements Unbinder {
    protected T target;

    /**
     * These two are kept only so unbind can detach their click listeners.
     */
    private View tvSaveView;
    private View btnConfirmView;

    public AliPayFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvReceiverAliPayId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_receiver_ali_pay_id, "field 'tvReceiverAliPayId'", TextView.class);
        target.tvReceiverAliPayName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_receiver_ali_pay_name, "field 'tvReceiverAliPayName'", TextView.class);
        // One lookup serves both the field and the click binding; it throws if the layout has no
        // view with this id.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_save_ali_pay_qr_code, "field 'tvSaveAliPayQrCode' and method 'onViewClicked'");
        target.tvSaveAliPayQrCode = butterknife.internal.Utils.castView(view, R.id.tv_save_ali_pay_qr_code, "field 'tvSaveAliPayQrCode'", TextView.class);
        this.tvSaveView = view;
        // Both listeners pass the clicked view on, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType also checks the view's class and throws on a mismatch, as with
        // the other fields.
        target.ivAliPayQrCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_ali_pay_qr_code, "field 'ivAliPayQrCode'", ImageView.class);
        target.etAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.etYourAliPayId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_your_ali_pay_id, "field 'etYourAliPayId'", EditText.class);
        target.etSerialNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", EditText.class);
        target.etRemarks = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        View view1 = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = butterknife.internal.Utils.castView(view1, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        this.btnConfirmView = view1;
        // The debouncing listener drops a tap that comes right after one it has just handled, so a
        // quick double tap on confirm submits once.
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvReceiverAliPayId = null;
        target.tvReceiverAliPayName = null;
        target.tvSaveAliPayQrCode = null;
        target.ivAliPayQrCode = null;
        target.etAmount = null;
        target.etYourAliPayId = null;
        target.etSerialNumber = null;
        target.etRemarks = null;
        target.btnConfirm = null;

        // Detaching the listeners stops the views from holding on to the fragment after unbind.
        this.tvSaveView.setOnClickListener(null);
        this.tvSaveView = null;
        this.btnConfirmView.setOnClickListener(null);
        this.btnConfirmView = null;

        this.target = null;
    }
}

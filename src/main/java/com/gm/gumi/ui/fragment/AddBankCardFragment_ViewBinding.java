/*
 * Butter Knife binder for AddBankCardFragment: the constructor finds each bound view in the given
 * tree, stores it in the fragment's field and sends clicks on the bank name field to
 * onViewClicked. unbind undoes both and can run only once.
 */
package com.gm.gumi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gm.gumi.R;

public class AddBankCardFragment_ViewBinding<T extends AddBankCardFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View selectBankView;

    public AddBankCardFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.etRealName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
        target.etBankNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        // One lookup serves both the field and the click binding; it throws if the id is missing
        // from the layout.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_select_bank_name, "field 'tvSelectBankName' and method 'onViewClicked'");
        target.tvSelectBankName = butterknife.internal.Utils.castView(view, R.id.tv_select_bank_name, "field 'tvSelectBankName'", TextView.class);
        this.selectBankView = view;
        // Butter Knife's debouncing listener drops clicks that come in right after one it has just
        // handled, so a quick double tap opens one dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.etSelectBankAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_select_bank_address, "field 'etSelectBankAddress'", EditText.class);
        target.etSelectBankBranch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_select_bank_branch, "field 'etSelectBankBranch'", EditText.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // target is cleared at the end of unbind, so a second call ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.etRealName = null;
        target.etIdNumber = null;
        target.etBankNumber = null;
        target.tvSelectBankName = null;
        target.etSelectBankAddress = null;
        target.etSelectBankBranch = null;

        // Detaching the listener stops the view from holding on to the fragment after unbind.
        this.selectBankView.setOnClickListener(null);
        this.selectBankView = null;

        this.target = null;
    }
}

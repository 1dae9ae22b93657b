/*
 * Binds a RealNameAuthActivity's two text fields and its confirm button to views found under a
 * source view, and sends confirm clicks to the activity's onViewClicked through a debouncing
 * listener. unbind() reverses this exactly once: it nulls the fields, removes the listener, and
 * throws if called again.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class RealNameAuthActivity_ViewBinding<T extends RealNameAuthActivity> implements Unbinder {
    protected T target;
    private View btnConfirmView;

    public RealNameAuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
        // The button gets no field on the activity. It is kept only in btnConfirmView so that
        // unbind() can later remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRealName = null;
        target.etIdNumber = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

    }
}

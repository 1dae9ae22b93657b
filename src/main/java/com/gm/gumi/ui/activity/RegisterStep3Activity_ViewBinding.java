/*
 * Wires RegisterStep3Activity's confirm button to its onViewClicked through a debouncing listener.
 * No view fields are set on the activity. unbind() removes the listener once and throws on a
 * second call.
 */
package com.gm.gumi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class RegisterStep3Activity_ViewBinding<T extends RegisterStep3Activity> implements Unbinder {
    protected T target;
    private View btnConfirmView;

    public RegisterStep3Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no btn_confirm, so the failure shows up when
        // the screen binds.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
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

        // Removing the listener drops the captured target reference from the button.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

    }
}

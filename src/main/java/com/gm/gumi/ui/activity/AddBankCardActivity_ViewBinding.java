/*
 * Attaches a debouncing click listener to the confirm button that calls
 * AddBankCardActivity.onViewClicked. unbind removes the listener and throws if it is called a
 * second time.
 */
package com.gm.gumi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class AddBankCardActivity_ViewBinding <T extends AddBankCardActivity> implements Unbinder {

    protected T target;

    private View confirmView;

    public AddBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The button id must exist in the layout. No field is bound here, only the listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        confirmView.setOnClickListener(null);
        confirmView = null;

        target = null;
    }
}

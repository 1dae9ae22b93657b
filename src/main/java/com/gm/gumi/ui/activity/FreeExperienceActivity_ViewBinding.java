/*
 * Connects FreeExperienceActivity's next-step button to its onViewClicked handler through a
 * debouncing listener. The button is kept in a field so unbind can detach the listener again.
 */
package com.gm.gumi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class FreeExperienceActivity_ViewBinding<T extends FreeExperienceActivity> implements Unbinder {
    protected T target;

    private View nextStepView;

    public FreeExperienceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
        nextStepView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is nulled at the end of the first. Clearing the
        // listener stops the button from holding a path back to the activity.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        nextStepView.setOnClickListener(null);
        nextStepView = null;

        this.target = null;
    }
}

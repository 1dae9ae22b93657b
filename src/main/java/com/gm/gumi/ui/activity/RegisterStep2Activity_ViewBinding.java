/*
 * Binds RegisterStep2Activity's two password fields and its next-step button. Clicks on that
 * button go to the activity's no-argument onViewClicked through a debouncing listener. unbind()
 * nulls the three fields and removes the listener, and throws if it is called a second time.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class RegisterStep2Activity_ViewBinding<T extends RegisterStep2Activity> implements Unbinder {
    protected T target;
    private View btnNextStepView;

    public RegisterStep2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        // The single button is both a field and a click source, so one lookup serves both. The raw
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The activity handles only one button, so its handler takes no argument and the
                // clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target before the fields makes any later unbind call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnNextStep = null;

        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;

    }
}

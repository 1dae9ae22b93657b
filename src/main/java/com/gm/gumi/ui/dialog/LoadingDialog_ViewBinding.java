/*
 * ButterKnife binding for LoadingDialog. The constructor finds the progress bar and text view in
 * the inflated view and assigns them to the dialog's fields, and unbind sets them to null.
 * findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.gm.gumi.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gm.gumi.R;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
    protected T target;

    public LoadingDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pbLoading = null;
        target.tvLoading = null;

        this.target = null;
    }
}

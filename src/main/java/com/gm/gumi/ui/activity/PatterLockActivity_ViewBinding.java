/*
 * Wires PatterLockActivity's annotated fields and its click method to the views of an inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each view by id and fails
 * when a required one is absent. All three buttons go to the single onViewClicked method, which
 * branches on the view id. The button views are kept so that unbind can detach their listeners.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.gm.gumi.R;

public class PatterLockActivity_ViewBinding<T extends PatterLockActivity> implements Unbinder {
    protected T target;

    private View confirmClickView;
    private View clearClickView;
    private View forgetClickView;

    public PatterLockActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.patternLockViewPreview = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view_preview, "field 'patternLockViewPreview'", PatternLockView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first has been
        // handled; each button forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        clearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
        target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", Button.class);
        forgetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.patternLockViewPreview = null;
        target.tvMessage = null;
        target.patternLockView = null;
        target.btnConfirm = null;
        target.btnClear = null;
        target.btnForget = null;
        target.ivBg = null;
        target.ivLogo = null;

        // Listeners are removed and the views released, so the activity is no longer referenced
        // through them.
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        clearClickView.setOnClickListener(null);
        clearClickView = null;
        forgetClickView.setOnClickListener(null);
        forgetClickView = null;

        this.target = null;
    }
}

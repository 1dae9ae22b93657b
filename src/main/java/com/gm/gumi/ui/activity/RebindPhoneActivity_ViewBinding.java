/*
 * Connects RebindPhoneActivity's label, its two edit fields and its countdown button to views from
 * the source layout. Clicks on the get-code and confirm buttons go to the activity's onViewClicked
 * through debouncing listeners. The clicked view is passed on, so the activity tells the buttons
 * apart by id. unbind() clears every field and both listeners, and works only once; a second call
 * throws.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.TimeCountButton;

public class RebindPhoneActivity_ViewBinding<T extends RebindPhoneActivity> implements Unbinder {
    protected T target;
    private View btnGetSmsAuthCodeView;
    private View btnConfirmView;

    public RebindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type, naming the
        // quoted field in the message. A layout mismatch therefore fails at bind time.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etSmsAuthCode = Utils.findRequiredViewAsType(source, R.id.et_sms_auth_code, "field 'etSmsAuthCode'", EditText.class);
        // The get-code button is both a field and a click source, so one lookup serves both.
        // castView checks the TimeCountButton type, and the raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode' and method 'onViewClicked'");
        target.btnGetSmsAuthCode = Utils.castView(view, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode'", TimeCountButton.class);
        btnGetSmsAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Confirm has only a click handler and no field, so btnConfirmView is its sole reference.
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
        // Nulling this.target first is what lets a repeated unbind call be detected by the check
        // above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneNumber = null;
        target.etPhoneNumber = null;
        target.etSmsAuthCode = null;
        target.btnGetSmsAuthCode = null;

        // The anonymous listeners capture target. Removing them drops that reference from the
        // views.
        btnGetSmsAuthCodeView.setOnClickListener(null);
        btnGetSmsAuthCodeView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

    }
}

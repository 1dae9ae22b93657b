/*
 * Binds the eleven view fields of RegisterStep1Activity to views under a source view. Five of
 * them, the get-code button, the next-step button and the three agreement links, also get
 * debouncing click listeners. Each listener forwards the clicked view to the activity's single
 * onViewClicked, which switches on the id. unbind() nulls all eleven fields and removes all five
 * listeners. It may run once; a second call throws.
 */
package com.gm.gumi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gm.gumi.R;
import com.gm.gumi.widget.TimeCountButton;

public class RegisterStep1Activity_ViewBinding<T extends RegisterStep1Activity> implements Unbinder {
    protected T target;
    private View btnGetSmsAuthCodeView;
    private View btnNextStepView;
    private View tvRegisterProtocolView;
    private View tvInvestorDeclareView;
    private View tvRiskRevelationBookView;

    public RegisterStep1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or has the wrong type, and the quoted
        // description names the field in the message. A missing view therefore surfaces when the
        // screen binds, not when it is first used.
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.rlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_phone_number, "field 'rlPhoneNumber'", LinearLayout.class);
        target.etSmsAuthCode = Utils.findRequiredViewAsType(source, R.id.et_sms_auth_code, "field 'etSmsAuthCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        // The pattern for a view that is both a field and a click source has four steps. Look it
        // up once, cast it for the field, keep the raw view for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode' and method 'onViewClicked'");
        target.btnGetSmsAuthCode = Utils.castView(view, R.id.btn_get_sms_auth_code, "field 'btnGetSmsAuthCode'", TimeCountButton.class);
        btnGetSmsAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The next-step button is also kept as a field because the activity toggles its enabled
        // state from the checkbox listener.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // cbRead is bound only as a field. Its change listener is set by the activity, so unbind
        // here does not clear it.
        target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
        // The three links below repeat the same pattern. Each keeps its own view reference so
        // unbind can remove its listener separately.
        view = Utils.findRequiredView(source, R.id.tv_register_protocol, "field 'tvRegisterProtocol' and method 'onViewClicked'");
        target.tvRegisterProtocol = Utils.castView(view, R.id.tv_register_protocol, "field 'tvRegisterProtocol'", TextView.class);
        tvRegisterProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_investor_declare, "field 'tvInvestorDeclare' and method 'onViewClicked'");
        target.tvInvestorDeclare = Utils.castView(view, R.id.tv_investor_declare, "field 'tvInvestorDeclare'", TextView.class);
        tvInvestorDeclareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_risk_revelation_book, "field 'tvRiskRevelationBook' and method 'onViewClicked'");
        target.tvRiskRevelationBook = Utils.castView(view, R.id.tv_risk_revelation_book, "field 'tvRiskRevelationBook'", TextView.class);
        tvRiskRevelationBookView = view;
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
        // this.target is set to null right after this check. A second unbind therefore sees null
        // and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the views after unbinding.
        target.etPhoneNumber = null;
        target.rlPhoneNumber = null;
        target.etSmsAuthCode = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.btnGetSmsAuthCode = null;
        target.btnNextStep = null;
        target.cbRead = null;
        target.tvRegisterProtocol = null;
        target.tvInvestorDeclare = null;
        target.tvRiskRevelationBook = null;

        // Each anonymous listener captures target. Removing all five drops those references from
        // the views.
        btnGetSmsAuthCodeView.setOnClickListener(null);
        btnGetSmsAuthCodeView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        tvRegisterProtocolView.setOnClickListener(null);
        tvRegisterProtocolView = null;
        tvInvestorDeclareView.setOnClickListener(null);
        tvInvestorDeclareView = null;
        tvRiskRevelationBookView.setOnClickListener(null);
        tvRiskRevelationBookView = null;

    }
}

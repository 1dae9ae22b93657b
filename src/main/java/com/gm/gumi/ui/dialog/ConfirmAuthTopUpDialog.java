/*
 * A dialog for confirming a top-up with an SMS code: it shows an order id, lets the user request a
 * code, and passes the typed code back through an ItemCallback. newInstance puts the dialog id and
 * order id in the arguments, onCreate reads them, and onViewCreated wires the clicks and writes
 * the formatted order id. The send button starts its countdown and asks the callback to send a
 * code. Confirm checks the input and reports it without closing, and only the close icon
 * dismisses. Send and confirm both report BUTTON_POSITIVE, told apart by the code argument: 0 for
 * send, 1 for confirm.
 */
package com.gm.gumi.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.ToastKit;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.widget.TimeCountButton;

/**
 * 短信认证充值的对话框
 */

public class ConfirmAuthTopUpDialog extends DialogFragment implements TextWatcher, View.OnClickListener {
    /**
     * Code argument that marks a BUTTON_POSITIVE report as a submitted code rather than a send
     * request, which uses 0.
     */
    private final int confirmCode = 1;
    private final int cancelCode = 0;
    private View rootView;
    private TextView orderIdView;
    private EditText smsCodeInput;
    private Button confirmButton;
    private TimeCountButton sendCodeButton;
    private ImageView closeButton;
    private String orderId;
    private int dialogId = 1000;
    /**
     * The last trimmed input read by submitAuthCode.
     */
    private String smsCode;

    public ConfirmAuthTopUpDialog() {
    }

    private ItemCallback callback;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The order id is kept under "ORDER_ID", not "orderId", and onCreate(Bundle) reads it back with that
     * key.
     */
    public static ConfirmAuthTopUpDialog newInstance(int dialogId, String orderId) {
        ConfirmAuthTopUpDialog dialog = new ConfirmAuthTopUpDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogId", dialogId);
        bundle.putString("ORDER_ID", orderId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogId = bundle.getInt("dialogId", 1000);
            orderId = bundle.getString("ORDER_ID");
        }
        setCancelable(false);
        // A theme of 0 lets DialogFragment choose its default theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_confirm_auth_top_up, container, false);

        orderIdView = (TextView) rootView.findViewById(R.id.tv_order_id);
        smsCodeInput = (EditText) rootView.findViewById(R.id.et_sms_auth_code);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        sendCodeButton = (TimeCountButton) rootView.findViewById(R.id.btn_get_sms_auth_code);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindListeners();

        showOrderId();
    }

    private void bindListeners() {
        smsCodeInput.addTextChangedListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    private void showOrderId() {
        // String.format fills the resource's format with orderId; a null orderId in a %s
        // conversion prints the word null.
        String idFormat = getString(R.string.order_id_format);
        orderIdView.setText(String.format(idFormat, orderId));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                submitAuthCode();
                break;
            case R.id.btn_get_sms_auth_code:
                // The countdown starts on every tap, whether or not a callback is set. The
                // callback receives the order id, not a code.
                sendCodeButton.start();
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, 0, orderId);
                }
                break;
            case R.id.iv_close:
                // Close dismisses first and then reports BUTTON_NEGATIVE with code 0 and null
                // data.
                dismiss();

                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, 0, null);
                }
                break;
        }
    }

    /**
     * Trims the input, so " 123 " is sent as "123". Input that is empty or only whitespace shows a
     * hint toast and reports nothing. Otherwise it reports BUTTON_POSITIVE with confirmCode and
     * the code, and leaves the dialog open, so the callback side decides when to close it.
     */
    private void submitAuthCode() {
        smsCode = smsCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastKit.showShort(R.string.register_sms_auth_code_hint);
            return;
        }

        if (callback != null) {
            callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, confirmCode, smsCode);
        }
    }
}

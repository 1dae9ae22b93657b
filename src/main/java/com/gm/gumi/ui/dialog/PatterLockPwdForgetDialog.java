/*
 * A dialog that asks for the login password, shows the current user name from LoginUser, and
 * passes the trimmed password back through an ItemCallback. onCreate reads an optional dialogId
 * from the arguments, onCreateView finds the views, and onViewCreated wires the listeners and
 * fills the id line. Confirm rejects empty input with a toast; otherwise it reports
 * BUTTON_POSITIVE with the password and then dismisses. Cancel dismisses and then reports
 * BUTTON_NEGATIVE. Without arguments, dialogId stays 1000.
 */
package com.gm.gumi.ui.dialog;

import android.app.Activity;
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
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.ToastKit;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.LoginUser;

/**
 * 手势密码忘记时输入登录密码的对话框
 */

public class PatterLockPwdForgetDialog extends DialogFragment implements TextWatcher, View.OnClickListener {
    private final int maxLength = 100;
    /**
     * Used when the arguments exist but lack the dialogId key.
     */
    private final int defaultDialogId = 1000;
    private int countdownSeconds = 61;
    private final int noTitleStyle = STYLE_NO_TITLE;
    private final int themeResId = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    private View rootView;
    private Activity activity;
    private TextView idView;
    private EditText loginPwdInput;
    private Button cancelButton;
    private Button confirmButton;
    private int dialogId = 1000;
    private String pwd;

    public PatterLockPwdForgetDialog() {
    }

    private ItemCallback callback;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogId = bundle.getInt("dialogId", defaultDialogId);
        }
        activity = getActivity();
        setCancelable(false);
        setStyle(noTitleStyle, themeResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_pattern_lock_login_pwd, container, false);

        idView = (TextView) rootView.findViewById(R.id.tv_id);
        loginPwdInput = (EditText) rootView.findViewById(R.id.et_login_pwd);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindListeners();

        showLoginId();
    }

    private void bindListeners() {
        loginPwdInput.addTextChangedListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void showLoginId() {
        // Appends the user name to the gumi_id label; a null name is appended as the text null.
        idView.setText(getString(R.string.gumi_id) + LoginUser.getInstance().getUserName());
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
                submitPassword();
                break;
            case R.id.btn_cancel:
                // Cancel dismisses before reporting, while confirm reports before dismissing.
                dismiss();
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, 0, null);
                }
                break;
        }
    }

    private void submitPassword() {
        // Trims the input, so " abc " is sent as "abc". Whitespace-only input becomes empty, shows
        // the hint toast and leaves the dialog open.
        pwd = loginPwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastKit.showShort(R.string.login_password_hint);
            return;
        }

        if (callback != null) {
            callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, 0, pwd);
        }
        // Reached only after a non-empty password, so an empty entry never closes the dialog.
        dismiss();
    }
}

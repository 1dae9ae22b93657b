/*
 * A two-button confirmation dialog that shows one message and reports which button was pressed
 * through an ItemCallback. newInstance puts the dialog id and message in the argument bundle, and
 * onCreate reads them back. Button labels, the callback and an optional payload are plain fields
 * set through setters before the view is built. onCreateView looks up the views, and onViewCreated
 * wires the clicks and fills the text. Each click reports to the callback and then dismisses, and
 * setCancelable(false) stops outside taps and the back key from closing it.
 */
package com.gm.gumi.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;

/**
 * 公共对话框
 */

public class CommonDialog<T> extends DialogFragment implements View.OnClickListener {
    /**
     * Passed with themeResId to setStyle(int, int) in onCreate(Bundle); the same pair is used by
     * FinancingAgreementSelectDialog and PatterLockPwdForgetDialog.
     */
    private final int noTitleStyle = STYLE_NO_TITLE;
    private final int themeResId = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    private View rootView;
    private Activity activity;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Receives dialogId, the button constant, a code of 0, and either data or null. If it is never
     * set, a click only dismisses.
     */
    private ItemCallback<T> callback;
    private String message;
    private String cancelText, confirmText;
    private T data;
    /**
     * Used only when there are no arguments; newInstance always puts its own value in the bundle.
     */
    private int dialogId = 1000;

    public CommonDialog() {
    }

    /**
     * Set directly on the field and not stored in the bundle. A bundle read in onCreate(Bundle)
     * that happens after this call overwrites it.
     */
    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    /**
     * Must be set before a button is tapped for that tap to be reported.
     */
    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Read only in fillViews, so call this before the view is created; a null or empty value keeps
     * the layout's own label.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Handed back only on confirm; cancel reports null whatever is stored here.
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Keeps the id and message in the arguments, so they are read again if the fragment is
     * recreated. For example, newInstance(1, text) gives dialogId 1 in onCreate.
     */
    public static CommonDialog newInstance(int dialogId, String message) {
        CommonDialog dialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dialogId", dialogId);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 1000 applies only when the bundle lacks the key, which matches the field default.
            dialogId = bundle.getInt("dialogId", 1000);
            message = bundle.getString("message");
        }
        activity = getActivity();
        setCancelable(false);// 点击外部不取消
        setStyle(noTitleStyle, themeResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dialog_common, container, false);

        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has assigned the view fields that both helpers use.
        bindListeners();
        fillViews();
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void fillViews() {
        // A null message shows as empty text.
        messageView.setText(message);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (callback != null) {
                    // The callback runs before dismiss, so it still sees this dialog attached.
                    callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, 0, data);
                }
                dismiss();// 默认关闭对话框
                break;
            case R.id.btn_cancel:
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, 0, null);
                }
                dismiss();
                break;
        }
    }

}

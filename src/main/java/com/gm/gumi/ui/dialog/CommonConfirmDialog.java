/*
 * Shows a message with one confirm button and, on tap, hands the caller-set data back to the
 * listener. Only one instance exists at a time, held in the static field: newInstance builds it
 * once with its id and message, onCreate reads those back, and onDestroy clears the field for the
 * next caller. Listener and data are set on that shared object, so the last caller to set them is
 * the one the confirm reports to.
 */
package com.gm.gumi.ui.dialog;

import android.app.Activity;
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
 * A confirm-only dialog. The shared instance passes its data field to the listener on confirm.
 */
public class CommonConfirmDialog<T> extends DialogFragment implements View.OnClickListener {

    private final int dialogStyle = STYLE_NO_TITLE;
    private final int dialogTheme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    /**
     * A raw-typed static field, so one instance is shared whatever T each caller uses.
     */
    private static CommonConfirmDialog instance;
    /**
     * Kept when no arguments are set; onCreate also falls back to 1000 when the key is missing.
     */
    private int dialogId = 1000;

    /**
     * root view
     */
    private View rootView;
    private TextView messageText;
    private Button confirmButton;

    private String message;
    /**
     * Applied by updateViews only when non-empty; otherwise the layout's own button text stays.
     */
    private String confirmText;
    private Activity activity;
    private ItemCallback listener;
    private T data;

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * After the first call, the same instance is returned until onDestroy lets it go, and later
     * dialogId and message values are ignored meanwhile.
     */
    public static CommonConfirmDialog newInstance(int dialogId, String message) {
        if (instance == null) {
            synchronized (CommonConfirmDialog.class) {
                if(instance == null) {
                    instance = new CommonConfirmDialog();
                    Bundle args = new Bundle();
                    args.putInt("dialogId", dialogId);
                    args.putString("message", message);
                    instance.setArguments(args);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            dialogId = arguments.getInt("dialogId", 1000);
            // A null message leaves the message view empty, because setText(null) shows no text.
            message = arguments.getString("message");
        }
        activity = getActivity();
        // Back presses and outside touches do not close it; only the confirm button does.
        setCancelable(false);
        setStyle(dialogStyle, dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_confirm_common, container, false);
        messageText = (TextView) rootView.findViewById(R.id.tv_message);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        updateViews();
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
    }

    private void updateViews() {
        messageText.setText(message);
        if (!TextUtils.isEmpty(confirmText))
            confirmButton.setText(confirmText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (listener != null) {
                    // The listener runs before dismiss, with RESULT_OK as the position and the
                    // data from setData, which is null if never set.
                    listener.onItem(dialogId, Activity.RESULT_OK, 0, data);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next caller gets a fresh dialog, not this one with the old screen's references.
        instance = null;
    }

}

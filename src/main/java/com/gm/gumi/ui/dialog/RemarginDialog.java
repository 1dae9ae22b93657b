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

import cn.droidlover.xdroidmvp.kit.NumberKit;
import cn.droidlover.xdroidmvp.kit.ToastKit;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.LoginUser;

/**
 * Dialog that collects one line of text and reports it to the callback: BUTTON_POSITIVE with the
 * trimmed text on confirm, BUTTON_NEGATIVE with a null item on close.
 */
public class RemarginDialog extends DialogFragment implements TextWatcher, View.OnClickListener, ItemCallback<String> {

    private TextView tvCurrentBalance;
    private EditText etRemargin;
    private ImageView ivClose;
    private Button btnConfirm;
    private View contentView;

    /**
     * Holds the last trimmed input that was checked; it is only passed on when it is non-empty.
     */
    private String remarginText;

    /**样式*/
    private final int dialogStyle = STYLE_NO_TITLE;
    /**
     * Holo light dialog theme. It is passed to setStyle(...) together with dialogStyle when the dialog is
     * created.
     */
    private final int themeResId = android.R.style.Theme_Holo_Light_Dialog_MinWidth;

    private ItemCallback callback;
    /**
     * Used when no "dialogId" argument is present; the argument lookup below also falls back to
     * 1000.
     */
    private int dialogId = 1000;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Put dialogId into the arguments rather than a field so it is read back in onCreate(Bundle) whenever
     * the dialog is created.
     */
    public static RemarginDialog newInstance(int dialogId) {
        RemarginDialog instance = new RemarginDialog();
        Bundle args = new Bundle();
        args.putInt("dialogId", dialogId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.dialogId = args.getInt("dialogId", 1000);
        }
        setCancelable(false);
        setStyle(dialogStyle, themeResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent window background, so only the inflated layout draws around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = inflater.inflate(R.layout.dialog_remargin, container, false);
        tvCurrentBalance = (TextView) contentView.findViewById(R.id.tv_current_balance);
        etRemargin = (EditText) contentView.findViewById(R.id.et_remargin);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        showBalance();
    }

    private void bindListeners() {
        etRemargin.addTextChangedListener(this);
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * The balance is read once, when the view is set up, so later changes to LoginUser do not show
     * while the dialog is open.
     */
    private void showBalance() {
        double balance = LoginUser.getInstance().getBalance();

        tvCurrentBalance.setText(NumberKit.format(balance, 2));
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
    public void onItem(int dialogId, int actionId, int subItemId, String item) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Here dismiss() is called before the callback. The confirm path calls the callback first
            // and dismiss() afterwards.
            case R.id.iv_close:
                dismiss();
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, 0, null);
                }
                break;
            case R.id.btn_confirm:
                submitRemargin();
                break;
        }
    }

    private void submitRemargin() {
        // Whitespace-only input trims to empty, so it gets the hint toast, and neither the
        // callback nor dismiss() runs.
        remarginText = etRemargin.getText().toString().trim();
        if (TextUtils.isEmpty(remarginText)) {
            ToastKit.showShort(R.string.remargin_hint);
        } else {
            if (callback != null) {
                callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, 0, remarginText);
            }
            dismiss();
        }
    }
}

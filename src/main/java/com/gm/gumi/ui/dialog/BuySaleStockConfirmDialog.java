/*
 * Shows a buy or sell confirmation for one security, using arguments set by newInstance and read
 * back in onCreate. Tag 1 chooses the sell wording and shows the tips line; any other tag chooses
 * the buy wording. onCreateView finds the views, then onViewCreated wires the clicks and fills in
 * the text. Every button closes the dialog and reports to the listener with the dialogId:
 * RESULT_OK for confirm and BUTTON_NEGATIVE for cancel or close, with a null data object in both
 * cases.
 */
package com.gm.gumi.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;

public class BuySaleStockConfirmDialog extends DialogFragment implements View.OnClickListener {

    private final int dialogStyle = STYLE_NO_TITLE;
    private final int dialogTheme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
    /**
     * Kept when no arguments are set; onCreate also falls back to 1000 when the key is missing.
     */
    private int dialogId = 1000;
    /**
     * 1 selects the sell wording in updateViews; 0, the default, and any other value select buy.
     */
    private int tag;

    /**
     * root view
     */
    private View rootView;
    private ImageView closeImage;
    private TextView titleText;
    private TextView codeText;
    private TextView securityText;
    private TextView priceText;
    private TextView quantityText;
    private TextView tipsText;
    private Button cancelButton;
    private Button confirmButton;

    private String securityCode;
    private String securityName;
    private String price;
    /**
     * Number of shares, shown through %d; it is 0 when the argument is missing.
     */
    private int amount;
    private Activity activity;
    private ItemCallback listener;

    public void setListener(ItemCallback listener){
        this.listener = listener;
    }

    /**
     * The keys "Code" and "PRICE" are case-sensitive and must match the reads in onCreate(...).
     */
    public static BuySaleStockConfirmDialog newInstance(int dialogId, int tag, String code, String name, String price, int amount) {
        BuySaleStockConfirmDialog fragment = new BuySaleStockConfirmDialog();
        Bundle args = new Bundle();
        args.putInt("dialogId", dialogId);
        args.putString("name", name);
        args.putString("Code", code);
        args.putString("PRICE", price);
        args.putInt("amount", amount);
        args.putInt("tag",tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            dialogId = arguments.getInt("dialogId", 1000);
            securityName = arguments.getString("name");
            securityCode = arguments.getString("Code");
            price = arguments.getString("PRICE");
            amount = arguments.getInt("amount",0);
            tag = arguments.getInt("tag",0);
        }
        activity = getActivity();
        // Back presses and outside touches do not close it, so the listener always hears from one
        // of the three buttons.
        setCancelable(false);
        setStyle(dialogStyle, dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is available here because the dialog is created before onCreateView. The
        // transparent background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_buy_sale_confirm, container, false);
        closeImage = (ImageView) rootView.findViewById(R.id.iv_close);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        codeText = (TextView) rootView.findViewById(R.id.tv_security_code);
        securityText = (TextView) rootView.findViewById(R.id.tv_security);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        quantityText = (TextView) rootView.findViewById(R.id.tv_quantity);
        tipsText = (TextView) rootView.findViewById(R.id.tv_tips);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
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
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    private void updateViews() {
        codeText.setText(securityCode);
        securityText.setText(securityName);
        // Values are shown as given with a unit appended. For example, price "12.50" becomes
        // "12.50元", and amount 300 becomes "300股".
        priceText.setText(String.format("%s元",price));
        quantityText.setText(String.format("%d股",amount));
        if(tag == 1) {
            titleText.setText(getString(R.string.sale_confirm));
            confirmButton.setText(getString(R.string.confirm_sale));
            tipsText.setVisibility(View.VISIBLE);
        } else{
            titleText.setText(getString(R.string.buy_confirm));
            confirmButton.setText(getString(R.string.confirm_buy));
            tipsText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if(listener != null){
                    // Confirm notifies the listener before closing. Cancel and close do it the
                    // other way round and report BUTTON_NEGATIVE.
                    listener.onItem(dialogId, Activity.RESULT_OK, 0, null);
                }
                dismiss();
                break;
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                if(listener != null){
                    listener.onItem(dialogId, Dialog.BUTTON_NEGATIVE, 0, null);
                }
                break;
        }
    }

}

/*
 * A single-choice list dialog kept as one shared instance that hosts rows from an adapter supplied
 * by the caller. It reports confirm or close through an ItemCallback. getInstance stores the id in
 * the argument bundle, and setTitle, setAdapter and setCallback fill plain fields. onCreateView
 * and onViewCreated build the view from those fields, so the setters must run before the dialog is
 * shown. Neither button passes a selected item: both report null data. onDestroy clears the shared
 * instance so that the next getInstance builds a new one.
 */
package com.gm.gumi.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.ItemDivider;

import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;

/**
 * 单选列表对话框
 */

public class CommonSelectListDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Passed to ItemDivider as its size argument for the row dividers.
     */
    private final int itemSpacing = 1;
    /**
     * A theme of 0 in setStyle lets DialogFragment pick its default theme for the chosen style.
     */
    private final int themeResId = 0;
    private View rootView;
    private String title;
    private Activity activity;
    /**
     * Static, so it outlives any one screen until onDestroy sets it back to null.
     */
    private static CommonSelectListDialog instance;
    private TextView titleView;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private Button confirmButton;
    private int dialogId = 1000;
    /**
     * Attached to the RecyclerView only in setupRecycler, so calling setAdapter after the view is
     * built does not reach the list.
     */
    private cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter;

    /**
     * Read in onCreateView; a null or empty title shows 请选择 instead.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public cn.droidlover.xdroidmvp.base.SimpleRecAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(cn.droidlover.xdroidmvp.base.SimpleRecAdapter adapter) {
        this.adapter = adapter;
    }

    private ItemCallback callback;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public CommonSelectListDialog() {
    }

    /**
     * The first call creates the shared instance and stores its dialogId. Later calls return that
     * same object and ignore their dialogId argument, until onDestroy lets it go.
     */
    public static CommonSelectListDialog getInstance(int dialogId) {
        if (instance == null) {
            // The outer test skips the lock once an instance exists, and the inner test stops two
            // threads that both passed the outer test from each creating one.
            synchronized (CommonSelectListDialog.class) {
                if (instance == null) {
                    instance = new CommonSelectListDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("dialogId", dialogId);
                    instance.setArguments(bundle);
                }
            }
        }

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to 1005, not the field's 1000, but only if the key is missing, and
            // getInstance always sets it.
            dialogId = bundle.getInt("dialogId", 1005);
        }
        activity = getActivity();
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, themeResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_borrow_times, container, false);

        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_times);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);

        // The divider and layout manager are in place before setupRecycler attaches the adapter.
        ItemDivider itemDecoration = new ItemDivider(activity, itemSpacing);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        titleView.setText(TextUtils.isEmpty(title) ? "请选择" : title);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindListeners();

        setupRecycler();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void setupRecycler() {
        // A null adapter leaves the list empty.
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * Confirm calls dismiss() first and then reports BUTTON_POSITIVE with null data. Close calls
     * dismiss() first and then reports BUTTON_NEGATIVE, with BUTTON_POSITIVE as the code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, 0, null);
                }
                break;
            case R.id.iv_close:
                dismiss();
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_POSITIVE, null);
                }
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

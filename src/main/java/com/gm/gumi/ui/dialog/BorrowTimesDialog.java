package com.gm.gumi.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.kit.ItemDivider;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.BorrowTimesAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.FinancingAgreementType;

import java.util.List;

/**
 * Shows a list of FinancingAgreementType entries. Tapping an entry reports it to the listener and
 * closes. The same instance is shared by every caller until it is destroyed.
 */
public class BorrowTimesDialog extends DialogFragment implements View.OnClickListener {

    /**
     * dialog theme
     */
    private final int dialogStyle = STYLE_NO_TITLE;
    private final int dialogTheme = 0;
    private int dialogId = 1000;

    /**
     * root view
     */
    private View rootView;
    private RecyclerView timesList;
    private Button confirmButton;
    private ImageView closeImage;

    private BorrowTimesAdapter adapter;
    private Activity activity;
    private ItemCallback listener;
    private FinancingAgreementType selectedType;
    /**
     * Holds the one instance that newInstance hands out, until onDestroy lets it go.
     */
    private static BorrowTimesDialog instance;

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    /**
     * The adapter and its item callback are created only on the first call, and later calls only
     * replace the data. activity is assigned in onCreate(...), so a call before that builds the adapter
     * with a null activity.
     */
    public void setTimes(List<FinancingAgreementType> list) {
        if (adapter == null) {
            adapter = new BorrowTimesAdapter(activity);
            adapter.setRecItemClick(new RecyclerItemCallback<FinancingAgreementType, BorrowTimesAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, FinancingAgreementType selectedBorrowType, int action, BorrowTimesAdapter.ViewHolder holder) {
                    selectedType = selectedBorrowType;
                    if(listener != null) {
                        // A tap reports RESULT_OK as the position and the tapped item as obj.
                        listener.onItem(dialogId, Activity.RESULT_OK, 0, selectedType);
                    }
                    dismiss();
                }
            });
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Once created, the same object is returned until it is destroyed, and the dialogId of later
     * calls is ignored meanwhile.
     */
    public static BorrowTimesDialog newInstance(int dialogId) {
        if (instance == null) {
            synchronized (BorrowTimesDialog.class) {
                if (instance == null) {
                    instance = new BorrowTimesDialog();
                    Bundle args = new Bundle();
                    args.putInt("dialogId", dialogId);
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
            // The fallback 1005 applies only when arguments exist without the key. Otherwise the
            // field keeps 1000.
            dialogId = arguments.getInt("dialogId", 1005);
        }
        activity = getActivity();
        setCancelable(false);
        setStyle(dialogStyle, dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_borrow_times, container, false);
        closeImage = (ImageView) rootView.findViewById(R.id.iv_close);
        timesList = (RecyclerView) rootView.findViewById(R.id.rv_times);
        confirmButton = (Button) rootView.findViewById(R.id.btn_confirm);
        ItemDivider dividerItemDecoration = new ItemDivider(activity, LinearLayoutManager.VERTICAL);
        timesList.addItemDecoration(dividerItemDecoration);
        timesList.setLayoutManager(new LinearLayoutManager(activity));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        bindAdapter();
    }

    private void bindClickListeners() {
        confirmButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    private void bindAdapter() {
        // Uses whatever adapter setTimes created. If setTimes has not run yet, this passes null.
        timesList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                dismiss();
                if(listener != null && selectedType != null){
                    // Reports selectedType only if an item was tapped, which also closes the dialog.
                    listener.onItem(dialogId, Activity.RESULT_OK,0,selectedType);
                }
                break;
            case R.id.iv_close:
                dismiss();
                if(listener != null){
                    // Close sends BUTTON_NEGATIVE as the position and RESULT_OK as subPosition with
                    // null data, an argument order unlike the confirm path.
                    listener.onItem(dialogId,Dialog.BUTTON_NEGATIVE,Activity.RESULT_OK,null);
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

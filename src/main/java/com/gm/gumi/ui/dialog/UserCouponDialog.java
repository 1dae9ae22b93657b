/*
 * Shows a list of coupons in a non-cancelable dialog and reports the choice to an ItemCallback. A
 * caller gets the shared instance from getInstance, gives it the list through setCoupons, which
 * puts a "no coupon" entry first, sets the callback and shows it; onViewCreated then builds the
 * adapter over that list, and refreshAdapter can be called again after later setCoupons calls.
 * Tapping an item reports it and closes the dialog; the close icon reports BUTTON_NEGATIVE with a
 * null item; confirm reports the stored pick when there is one. onDestroy clears the shared
 * instance.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.kit.ItemDivider;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.gm.gumi.R;
import com.gm.gumi.adapter.UserCouponInDialogAdapter;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.UserCoupon;

import java.util.ArrayList;
import java.util.List;

public class UserCouponDialog extends DialogFragment implements View.OnClickListener {

    /**样式*/
    private final int dialogStyle = STYLE_NO_TITLE;
    /**
     * A theme of 0 lets setStyle choose the default theme for STYLE_NO_TITLE.
     */
    private final int themeResId = 0;

    /**
     * One shared instance. Only the first getInstance call creates it, so later dialogIds are
     * ignored and the first one's arguments stay in place, until onDestroy lets it go.
     */
    private static UserCouponDialog instance;
    private View contentView;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private Button btnConfirm;
    private UserCouponInDialogAdapter adapter;
    private UserCoupon selectedCoupon;

    private ItemCallback callback;
    private int dialogId = 1000;
    /**
     * Starts at 0, the "no coupon" entry, so closing without a pick reports that index with a null
     * coupon. Confirming without a pick reports nothing.
     */
    private int selectedIndex = 0;

    /**
     * The dialog's own list; setCoupons copies entries into it, so later changes to the caller's
     * list do not show up here.
     */
    private List<UserCoupon> coupons = new ArrayList<>();
    private Activity activity;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * 可用优惠券列表
     */
    public void setCoupons(List<UserCoupon> couponList) {
        // A null or empty list leaves the previous coupons in place rather than clearing them.
        if (couponList != null && !couponList.isEmpty()) {
            coupons.clear();
            coupons.addAll(couponList);
        }
        // This runs even for a null or empty list, so the list gets the "no coupon" row at the
        // front, e.g. two coupons in gives three rows with the no-coupon row at position 0.
        addNoUseOption(coupons);
    }

    public static UserCouponDialog getInstance(int dialogId) {
        if (instance == null) {
            synchronized (UserCouponDialog.class) {
                if (instance == null) {
                    instance = new UserCouponDialog();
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
        Bundle args = getArguments();
        if (args != null) {
            dialogId = args.getInt("dialogId", 1006);
        }

        // Cached here because onCreateView and refreshAdapter build the divider, layout manager
        // and adapter from it.
        activity = getActivity();

        // Back and outside taps do not close the dialog, so it closes only through the close icon,
        // confirm or an item tap.
        setCancelable(false);
        setStyle(dialogStyle, themeResId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background show as the
        // dialog's shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = inflater.inflate(R.layout.dialog_user_coupon, container, false);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);

        ItemDivider divider = new ItemDivider(activity, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClicks();
        setupRecycler();
    }

    private void bindClicks() {
        btnConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void setupRecycler() {
        refreshAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void addNoUseOption(List<UserCoupon> couponList) {
        UserCoupon coupon = new UserCoupon();
        coupon.setId(0);
        coupon.setTypeName("不使用优惠券");
        // The entry is inserted only when contains() finds no equal coupon, which rests on
        // UserCoupon's equals.
        if (!couponList.contains(coupon)) {
            couponList.add(0, coupon);
        }
    }

    public void refreshAdapter() {
        // The click listener is attached once, when the adapter is first built; later calls only
        // hand over the list again.
        if (adapter == null) {
            adapter = new UserCouponInDialogAdapter(activity);
            adapter.setRecItemClick(new RecyclerItemCallback<UserCoupon, UserCouponInDialogAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, UserCoupon userCoupon, int childViewId, UserCouponInDialogAdapter.ViewHolder viewHolder) {
                    // The adapter position is stored as the index, so position 0 is the no-coupon
                    // row.
                    selectedCoupon = userCoupon;
                    selectedIndex = position;
                    if (callback != null) {
                        // Tapping an item reports it at once with BUTTON_POSITIVE, using the same
                        // action id as the confirm button.
                        callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, position, selectedCoupon);
                    }
                    UserCouponDialog.this.dismiss();
                }
            });
        }
        // The adapter gets the dialog's own list, and notifyDataSetChanged redraws it after
        // setCoupons changed it.
        adapter.setData(coupons);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                if (callback != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_NEGATIVE, selectedIndex, null);
                }
                break;
            case R.id.btn_confirm:
                // Without a stored pick the callback is skipped, but the dialog still closes
                // below.
                if (callback != null && selectedCoupon != null) {
                    callback.onItem(dialogId, Dialog.BUTTON_POSITIVE, selectedIndex, selectedCoupon);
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

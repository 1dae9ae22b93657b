/*
 * Lists user coupons as single radio-button rows for a dialog, labelled with the coupon's type
 * name and, for nonzero ids, the currency symbol and total amount. Tapping the radio button or the
 * row goes through selectOnly, which marks only that coupon as selected and refreshes every row.
 * The coupon is then passed to the item-click callback with code 0. Selection is stored on the
 * UserCoupon objects in data.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.UserCoupon;

public class UserCouponInDialogAdapter extends SimpleRecAdapter<UserCoupon, UserCouponInDialogAdapter.ViewHolder> {
    /**
     * Read once from resources in the constructor and placed before every amount.
     */
    private String currencySymbol;

    public UserCouponInDialogAdapter(Context context) {
        super(context);
        currencySymbol=context.getString(R.string.symbol_rmb);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_coupon_in_dialog;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserCoupon coupon = data.get(position);
        holder.rbCoupon.setChecked(coupon.isSelected());

        // An id of 0 shows only the type name, with no amount. Any other id adds a space, the
        // symbol and the total, so type "X" with amount 20 gives "X " + symbol + "20".
        if(coupon.getId()==0){
            holder.rbCoupon.setText(coupon.getTypeName());
        }else{
            holder.rbCoupon.setText(coupon.getTypeName()+" "+currencySymbol+coupon.getTotalAmount());
        }

        holder.rbCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection flags change before the callback fires, so the receiver already sees
                // this coupon as the only selected one.
                selectOnly(position);

                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, coupon, 0, holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOnly(position);

                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, coupon, 0, holder);
                }
            }
        });
    }

    /**
     * After this call only the coupon at position is selected. A position outside the list clears
     * them all. notifyDataSetChanged() runs after the loop.
     */
    private void selectOnly(int position) {
        //这里是单选
        for (int i = 0; i < data.size(); i++) {
            UserCoupon coupon = data.get(i);
            if (i == position) {
                coupon.setSelected(true);
            } else {
                coupon.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_coupon)
        RadioButton rbCoupon;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}

/*
 * Shows the user's completed trades, one row per UserDealStock. Each row has a colored type tag,
 * the stock name over the first part of the deal time, and the price, quantity and amount. This
 * class attaches no click listener, so its rows are display only.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.UserDealStock;

public class UserDealStockAdapter extends SimpleRecAdapter<UserDealStock, UserDealStockAdapter.ViewHolder> {

    public UserDealStockAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_deal_stock;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserDealStock userDealStock = data.get(position);

        // Trade type 0 gets the blue tag and any other value gets orange. Both branches set a
        // background, so recycled rows don't keep a stale one.
        if(userDealStock.getTradeType()==0){
            holder.tvType.setBackgroundResource(R.drawable.shape_bg_blue_rounded_rect);
        }else{
            holder.tvType.setBackgroundResource(R.drawable.shape_bg_orange_rounded_rect);
        }

        holder.tvType.setText(userDealStock.getTradeTypeName());
        // Only the text before the first space of the deal time is kept, so "A B" shows "A". A
        // time with no space makes indexOf return -1, and substring then throws.
        holder.tvSecurityCodeAndTime.setText(userDealStock.getStockName()+"\n"+userDealStock.getDealTime().substring(0, userDealStock.getDealTime().indexOf(" ")));
        holder.tvDealPrice.setText(userDealStock.getDealPrice() + "");
        holder.tvDealQuantity.setText(userDealStock.getDealAmount() + "");
        holder.tvDealAmount.setText("" + userDealStock.getDealMoney());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_security_code_and_time)
        TextView tvSecurityCodeAndTime;
        @BindView(R.id.tv_deal_price)
        TextView tvDealPrice;
        @BindView(R.id.tv_deal_quantity)
        TextView tvDealQuantity;
        @BindView(R.id.tv_deal_amount)
        TextView tvDealAmount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

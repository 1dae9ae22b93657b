/*
 * Lists the user's stock orders. Each row shows a colored type tag, the name over the code, the
 * order price over the average deal price, the order quantity over the dealt quantity, and a
 * status name. The enableOperate flag, fixed at construction, decides whether rows in status 1
 * offer a cancel action in tvOperate. Only that action reaches the item-click callback, with code
 * 0, and the adapter itself changes no data.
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
import com.gm.gumi.model.entity.UserEntrustsStock;

public class UserEntrustsStockAdapter extends SimpleRecAdapter<UserEntrustsStock, UserEntrustsStockAdapter.ViewHolder> {
    /**
     * Set only through the constructor; false makes every row show the ellipsis and ignore taps on
     * tvOperate.
     */
    private boolean enableOperate=false;

    public UserEntrustsStockAdapter(Context context, boolean enableOperate) {
        super(context);
        this.enableOperate=enableOperate;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_entrusts_stock;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserEntrustsStock userEntrustsStock= data.get(position);
        // Type 0 is blue and anything else is orange, as in the deal list.
        if(userEntrustsStock.getTradeType()==0){
            holder.tvType.setBackgroundResource(R.drawable.shape_bg_blue_rounded_rect);
        }else{
            holder.tvType.setBackgroundResource(R.drawable.shape_bg_orange_rounded_rect);
        }

        holder.tvType.setText(userEntrustsStock.getTradeTypeName());
        holder.tvSecurityCode.setText(userEntrustsStock.getStockName()+"\n"+userEntrustsStock.getStockCode());
        // Each column stacks two values on separate lines by joining them with "\n", matching the
        // two-line views.
        holder.tvDelegatePriceAndDealPrice.setText(userEntrustsStock.getEntrustPrice()+"\n"+userEntrustsStock.getDealAveragePrice());
        holder.tvDelegateQuantityAndDealQuantity.setText(userEntrustsStock.getEntrustAmount()+"\n"+userEntrustsStock.getTotalDealAmount());
        holder.tvStatus.setText(userEntrustsStock.getStatusName());

        // Status 1 in a list that allows cancelling gets the action label with a bordered
        // background. Any other row shows an ellipsis on a transparent background. Both branches set
        // text and background for recycling.
        if(enableOperate&&userEntrustsStock.getStatus()==1){
            holder.tvOperate.setText("取消");
            holder.tvOperate.setBackgroundResource(R.drawable.shape_gray_rect_empty);
        }else{
            holder.tvOperate.setText("…");
            holder.tvOperate.setBackgroundResource(R.color.transparent);
        }

        // The listener is attached on every bind, even for rows that show the ellipsis, so a
        // recycled view always replaces the previous row's listener.
        holder.tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same test as the label branch is repeated here, so a tap on an ellipsis row
                // does nothing even with a callback registered.
                if (getRecItemClick() != null&&enableOperate&&userEntrustsStock.getStatus()==1) {
                    getRecItemClick().onItemClick(position, userEntrustsStock, 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_security_code)
        TextView tvSecurityCode;
        @BindView(R.id.tv_delegate_price_and_deal_price)
        TextView tvDelegatePriceAndDealPrice;
        @BindView(R.id.tv_delegate_quantity_and_deal_quantity)
        TextView tvDelegateQuantityAndDealQuantity;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_operate)
        TextView tvOperate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

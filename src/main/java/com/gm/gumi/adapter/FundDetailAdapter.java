/*
 * Lists fund log entries in a RecyclerView using the adapter_topup_record row layout. The base
 * adapter inflates the layout and asks newViewHolder for a holder, which binds its four text
 * views. onBindViewHolder copies the action type name, time, remark and money into them. It also
 * sets a row tap handler that passes position, item and tag 0 to the click listener, if there is
 * one.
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
import com.gm.gumi.model.entity.FundDetail;

/**
 * Rows of the fund log. The row is the click target and reports tag 0.
 */
public class FundDetailAdapter extends SimpleRecAdapter<FundDetail, FundDetailAdapter.ViewHolder> {

    public FundDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_topup_record;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FundDetail item = data.get(position);
        holder.tvType.setText(item.getActionTypeName());
        holder.tvTime.setText(item.getTime());
        // The status view shows the entry's remark text.
        holder.tvStatus.setText(item.getRemark());
        holder.tvAmount.setText(item.getMoney());

        // Rebinding replaces the listener, so a recycled row reports the item it now shows. The
        // null check at tap time makes the listener optional.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

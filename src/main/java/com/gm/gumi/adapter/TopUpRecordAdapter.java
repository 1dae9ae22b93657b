/*
 * Lists top-up records, each in a row with the pay type name, time, status name and amount. Every
 * field is shown as the text it arrives as, and the amount gets a leading plus sign. A tap on a
 * row goes to the base adapter's item-click listener with tag 0 and the record.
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
import com.gm.gumi.model.entity.TopUpRecord;

public class TopUpRecordAdapter extends SimpleRecAdapter<TopUpRecord, TopUpRecordAdapter.ViewHolder> {

    public TopUpRecordAdapter(Context context) {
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
    public void onBindViewHolder(ViewHolder holder, int position) {

        final TopUpRecord item = data.get(position);
        holder.tvType.setText(item.getPayTypeName());
        holder.tvTime.setText(item.getTime());
        holder.tvStatus.setText(item.getStatusName());
        // The amount always gets a plus prefix, so "200.00" becomes "+200.00"; a null amount would
        // show as "+null".
        holder.tvAmount.setText(String.format("+%s", item.getMoneyStr()));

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

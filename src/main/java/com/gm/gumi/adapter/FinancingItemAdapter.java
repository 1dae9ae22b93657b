/*
 * Shows financing items in a RecyclerView, one row per item, built from adapter_financing_item.
 * The base adapter inflates that layout and passes the view to newViewHolder, whose holder binds
 * its views through the generated binder. onBindViewHolder then fills the row and installs a tap
 * handler that forwards position, item and tag 0 to the item-click listener if one is set.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.FinancingItem;

/**
 * Financing product rows: icon, title and message.
 * A tap on a row reports tag 0.
 */
public class FinancingItemAdapter extends SimpleRecAdapter<FinancingItem, FinancingItemAdapter.ViewHolder> {

    public FinancingItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_financing_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FinancingItem item = data.get(position);
        // The icon is a drawable resource id set directly on the view, not an image loaded from a
        // URL.
        holder.ivIcon.setImageResource(item.getIconResId());
        holder.tvTitle.setText(item.getTitle());
        holder.tvMessage.setText(item.getMessage());

        // A new listener replaces the old one on every bind; otherwise a recycled holder would
        // keep reporting the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding is still used; with
                // none set, the tap is ignored.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Fills a RecyclerView of shortcut cells laid out by adapter_home_top_item. newViewHolder wraps
 * each inflated cell in a holder that binds its icon and title. onBindViewHolder sets the icon
 * from a drawable resource id and sets the title text. It also installs a tap handler that passes
 * position, item and tag 0 to the click listener when one is set.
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
import com.gm.gumi.model.entity.HomeTopItem;

/**
 * Home shortcut grid: icon and title of each top item.
 * A tap on a row reports tag 0.
 */
public class HomeTopItemAdapter extends SimpleRecAdapter<HomeTopItem, HomeTopItemAdapter.ViewHolder> {

    public HomeTopItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_top_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeTopItem item = data.get(position);
        holder.ivIcon.setImageResource(item.getIconResId());
        holder.tvTitle.setText(item.getTitle());

        // This runs on every bind and replaces the listener a recycled holder carried. The click
        // listener is looked up at tap time, so if none is set the tap does nothing.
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

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

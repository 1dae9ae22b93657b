/*
 * Shows one image per information item, with each row built from adapter_home_infomation.
 * newViewHolder wraps the inflated row and binds its image view. onBindViewHolder starts a Glide
 * load of the item's image URL into that view and sets a tap handler that forwards position, item
 * and tag 0 to the click listener when one is set.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.gm.gumi.R;
import com.gm.gumi.model.entity.HomeInfomation;

/**
 * Horizontal information row: one image per item, loaded from its image URL.
 * A tap on a row reports tag 0.
 */
public class HomeInfomationAdapter extends SimpleRecAdapter<HomeInfomation, HomeInfomationAdapter.ViewHolder> {

    public HomeInfomationAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_infomation;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeInfomation item = data.get(position);
        // Calling into on a view replaces any earlier Glide request for that view, so a recycled
        // row does not later show the previous item's image.
        Glide.with(context).load(item.getImageUrl()).into(holder.ivImage);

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

        @BindView(R.id.iv_image)
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

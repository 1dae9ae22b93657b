/*
 * Lists news items in a RecyclerView with the adapter_home_news row layout. The base adapter
 * inflates rows and gets holders from newViewHolder, where ButterKnife binds four views.
 * onBindViewHolder sets the title, author and date text and starts a Glide load of the thumbnail
 * URL. It also installs a tap handler that reports position, item and tag 0 to the click listener
 * if one is present.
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

import com.bumptech.glide.Glide;
import com.gm.gumi.R;
import com.gm.gumi.model.entity.HomeNewsItem;

/**
 * News rows: title, author, date and a thumbnail loaded from the image URL.
 * A tap on a row reports tag 0.
 */
public class HomeNewsAdapter extends SimpleRecAdapter<HomeNewsItem, HomeNewsAdapter.ViewHolder> {

    public HomeNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_news;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeNewsItem item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvAuthor.setText(item.getAuthor());
        holder.tvDate.setText(item.getDate());
        // Glide loads the thumbnail asynchronously, and the text is set before it, so the row
        // shows its text while the image is still loading.
        Glide.with(context).load(item.getImageUrl()).into(holder.ivImage);

        // The listener is replaced on each bind so that taps on a recycled row report the item it
        // shows now.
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

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows search keys as cells of text, with each SearchKey's key in one cell. setTabIndex stores a
 * value that onBindViewHolder reads to pick the text colour. The row's position picks the
 * horizontal alignment. A tap on a cell goes to the base adapter's item-click listener with tag 0.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.SearchKey;

public class SearchKeyAdapter extends SimpleRecAdapter<SearchKey, SearchKeyAdapter.ViewHolder> {


    /**
     * A value of 0 selects blue key text and any other value white_1. It is read only at bind
     * time, so a change shows on rows bound after setTabIndex is called.
     */
    private int tabIndex = 0;

    public SearchKeyAdapter(Context context) {
        super(context);
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_search_key;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final SearchKey item = data.get(position);

        if (tabIndex == 0) {
            holder.tvKey.setTextColor(ContextCompat.getColor(this.context, R.color.blue));
        } else {
            holder.tvKey.setTextColor(ContextCompat.getColor(this.context, R.color.white_1));
        }
        // keys are laid out in three columns: left, centre, right
        if (position % 3 == 0) {
            // Positions 0, 3, 6 and so on land here. For example, position 7 gives 7 % 3 == 1 and
            // is centred, and position 8 gives 2 and is right-aligned.
            holder.tvKey.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
        }
        else if (position % 3 == 1){
            holder.tvKey.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL);
        }
        else {
            holder.tvKey.setGravity(Gravity.CENTER_VERTICAL| Gravity.RIGHT);
        }
        holder.tvKey.setText(item.getKey());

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

        @BindView(R.id.tv_key)
        TextView tvKey;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}

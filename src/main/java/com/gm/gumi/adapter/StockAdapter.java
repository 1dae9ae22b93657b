/*
 * Shows a list of StockBuySell entries as rows of tag, price and count. The type given to the
 * constructor fixes the colour of the price and count text for every row. The choices are green,
 * orange, a neutral text_three, or an orange price with a neutral count. No click listeners are
 * set on these rows.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.StockBuySell;

public class StockAdapter extends SimpleRecAdapter<StockBuySell, StockAdapter.ViewHolder> {

    /**
     * This field is read only in onBindViewHolder. Values 1 to 5 each pick a colour scheme, with 3
     * and 4 sharing the same one.
     */
    private int type = 0;
    private int greenColor;
    private int textThreeColor;
    private int orangeColor;

    public StockAdapter(Context context, int type) {
        super(context);
        this.type = type;
        greenColor = ContextCompat.getColor(context, R.color.green);
        textThreeColor = ContextCompat.getColor(context, R.color.text_three);
        orangeColor = ContextCompat.getColor(context, R.color.orange);
    }

    @Override
    public StockAdapter.ViewHolder newViewHolder(View view) {
        return new StockAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_trade_sale_buy;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any type other than 1 to 5, such as the default 0, sets no colour. In that case the
        // views keep the colour from the layout or from an earlier bind of the recycled holder.
        switch (type) {
            case 1: {
                holder.tvPrice.setTextColor(greenColor);
                holder.tvCount.setTextColor(greenColor);
            }
            break;
            case 2: {
                holder.tvPrice.setTextColor(orangeColor);
                holder.tvCount.setTextColor(orangeColor);
            }
            break;
            case 3:
            case 4: {
                holder.tvPrice.setTextColor(textThreeColor);
                holder.tvCount.setTextColor(textThreeColor);
            }
            break;
            case 5: {
                holder.tvPrice.setTextColor(orangeColor);
                holder.tvCount.setTextColor(textThreeColor);
            }
        }
        final StockBuySell item = data.get(position);
        holder.tvTag.setText(item.getTag());
        // Concatenation turns price and count into text whatever their type; a bare int would be
        // taken by setText as a string resource id.
        holder.tvPrice.setText(item.getPrice() + "");
        holder.tvCount.setText(item.getCount() + "");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the user's favourite stocks in a RecyclerView list. Each ResultBean from the inherited
 * data list fills one row with a name, a code, a current price and a coloured range cell. Taps and
 * long presses on a row, and taps on its delete view, go to the item-click listener held by the
 * SimpleRecAdapter base. Each report carries the row position, the item and a tag telling which
 * view was hit.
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
import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;

public class OptionalStockAdapter extends SimpleRecAdapter<GetCurrentUserFavorStocksResponse.ResultBean, OptionalStockAdapter.ViewHolder> {

    /**
     * Colours are resolved once in the constructor, so onBindViewHolder does not look them up for
     * every row.
     */
    private int greenColor;
    private int redColor;
    private int textOneColor;

    public OptionalStockAdapter(Context context) {
        super(context);
        greenColor = ContextCompat.getColor(context, R.color.green);
        redColor = ContextCompat.getColor(context, R.color.red);
        textOneColor = ContextCompat.getColor(context, R.color.text_one);
    }

    @Override
    public OptionalStockAdapter.ViewHolder newViewHolder(View view) {
        return new OptionalStockAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_optional_stock;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCurrentUserFavorStocksResponse.ResultBean item = data.get(position);

        // Even ids get green price text and a green range background, and odd ids get red; for
        // example, id 7 gives 7 % 2 == 1, so red. Both branches set both views, so a recycled
        // holder never keeps the previous row's colour.
        if (item.getId() % 2 == 0) {
            holder.tvCurrentPrice.setTextColor(greenColor);
            holder.tvUpsAndDownsRange.setBackgroundResource(R.color.green);
        } else {
            holder.tvCurrentPrice.setTextColor(redColor);
            holder.tvUpsAndDownsRange.setBackgroundResource(R.color.red);
        }

        holder.tvName.setText(item.getStockName());
        holder.tvCode.setText(item.getStockCode());
        holder.tvCurrentPrice.setText(item.getCurrentPrice());
        holder.tvUpsAndDownsRange.setText(item.getUserId());

        // tag 0 marks the row itself, tag 1 the delete button
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is registered, the tap is ignored; the listener is read at tap
                // time, so one set after binding still receives taps.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemLongClick(position, item, 0, holder);
                }
                // Returning true consumes the long press, so the row's click listener is not also
                // fired for it.
                return true;
            }
        });
        // The delete view has its own listener, so its taps report tag 1 instead of reaching the
        // row's tag 0 listener.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 1, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.tv_ups_and_downs_range)
        TextView tvUpsAndDownsRange;
        @BindView(R.id.tv_operate)
        TextView tvDelete;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

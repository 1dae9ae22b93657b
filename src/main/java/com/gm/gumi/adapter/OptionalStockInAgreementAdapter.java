/*
 * Lists the user's favourite stocks in a reduced row of name, code and current price, using the
 * same ResultBean data as OptionalStockAdapter. The SimpleRecAdapter base supplies the data list
 * and the item-click listener. This class gives the layout id, builds holders and fills them. Only
 * a tap on the whole row is reported, with tag 0; no long-press or delete handling is set up here.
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
import com.gm.gumi.model.response.GetCurrentUserFavorStocksResponse;

public class OptionalStockInAgreementAdapter extends SimpleRecAdapter<GetCurrentUserFavorStocksResponse.ResultBean, OptionalStockInAgreementAdapter.ViewHolder> {

    public OptionalStockInAgreementAdapter(Context context) {
        super(context);
    }

    @Override
    public OptionalStockInAgreementAdapter.ViewHolder newViewHolder(View view) {
        return new OptionalStockInAgreementAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_optional_stock_in_agreement;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCurrentUserFavorStocksResponse.ResultBean item = data.get(position);
        holder.tvName.setText(item.getStockName());
        holder.tvCode.setText(item.getStockCode());
        holder.tvCurrentPrice.setText(item.getCurrentPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched when the tap happens rather than at bind time, so a
                // listener set after the row was bound still receives the tap.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

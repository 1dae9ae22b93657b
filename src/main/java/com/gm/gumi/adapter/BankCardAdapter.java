/*
 * Lists bank cards in a RecyclerView with rows inflated from adapter_bank_card. Each row's
 * background alternates by position, and the card's display name is split into a bank name and a
 * number shown in separate views. A tap on the delete icon is passed to the item-click listener
 * with action code 0, along with the position and card captured at bind time.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.BankCard;

public class BankCardAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because newViewHolder always creates this adapter's ViewHolder.
        bindView((ViewHolder) holder, position);
    }

    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_bank_card;
    }

    public void bindView(final ViewHolder holder, final int position) {
        // Every element of data must be a BankCard, or this cast throws ClassCastException.
        final BankCard card = (BankCard) this.data.get(position);
        //设置颜色
        if (position % 2 == 0) {
            // Even positions get green and odd ones orange, so positions 0, 1 and 2 give green,
            // orange and green.
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_green_small_rounded_rect);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_orange_small_rounded_rect);
        }
        //截取银行名字和银行卡号
        String displayName = card.getDisplayName();
        // The bank name is everything before the first "(", so "Bank(1234)" gives "Bank". With no
        // "(" in the name, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String bankName = displayName.substring(0, displayName.indexOf("("));
        // Both ends come from the last pair, so "A(B)(1)" gives "A" and "1".
        String bankNumber = displayName.substring(displayName.lastIndexOf("(")+1, displayName.lastIndexOf(")"));
        holder.tvBankName.setText(bankName);
        holder.tvBankNumber.setText(bankNumber);

        //点击删除按钮
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind, replacing the previous one, so a
                // recycled row reports its current position and card.
                if (BankCardAdapter.this.getRecItemClick() != null) {
                    // Action code 0 tells the listener that the delete icon was tapped.
                    BankCardAdapter.this.getRecItemClick().onItemClick(position, card, 0, holder);
                }
            }
        });
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_branch)
        TextView tvBankBranch;
        @BindView(R.id.tv_bank_last_four_number)
        TextView tvBankLastFourNumber;
        @BindView(R.id.tv_bank_number)
        TextView tvBankNumber;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

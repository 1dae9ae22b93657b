/*
 * Fills RecyclerView rows with withdrawal records. Each row shows the bank-card text, time, status
 * name and amount, and a cancel button only for status 1. Row taps and cancel taps both go to the
 * base adapter's item-click listener, with tags 0 and 1.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.WithdrawCashRecord;

public class WithdrawCashRecordAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter<WithdrawCashRecord, WithdrawCashRecordAdapter.ViewHolder> {

    /**
     * Scratch values that each bind overwrites; they hold nothing between rows.
     */
    private String bankCard;
    private int bankCardStart, bankCardEnd;

    public WithdrawCashRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_withdraw_cash_record;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Everything below reads this record, and both click listeners capture it.
        final WithdrawCashRecord withdrawCashRecord = data.get(position);

        // 是否允许撤销
        holder.tvCancel.setVisibility(withdrawCashRecord.getStatus() == 1 ? View.VISIBLE : View.GONE);

        // 银行卡号
        bankCard = withdrawCashRecord.getBankCard();
        // indexOf gives -1 when the text has no '*', so the start becomes 0. For
        // "6222**********1234" the start is 5.
        bankCardStart = bankCard.indexOf("*") + 1;
        // The range always spans six characters, e.g. 5 to 11.
        bankCardEnd = bankCardStart + 6;
        // Passes the card text, an empty replacement and that range to NumberKit.replace.
        holder.tvType.setText(NumberKit.replace(bankCard, "", bankCardStart, bankCardEnd));

        // 时间
        holder.tvTime.setText(withdrawCashRecord.getTime());
        // 状态描述
        holder.tvStatus.setText(withdrawCashRecord.getStatusName());
        // 提现金额
        holder.tvAmount.setText(withdrawCashRecord.getMoneyStr());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // Tag 0 marks a tap on the row itself.
                    getRecItemClick().onItemClick(position, withdrawCashRecord, 0, holder);
                }
            }
        });

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    // Tag 1 marks the cancel button. The button only shows when the status is 1,
                    // but its listener is set on every bind.
                    getRecItemClick().onItemClick(position, withdrawCashRecord, 1, holder);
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
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

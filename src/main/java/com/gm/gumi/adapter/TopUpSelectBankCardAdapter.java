/*
 * Shows a list of bank cards as rows with a radio button, a bank name and the trailing card
 * digits, all split out of each card's display name. Tapping either the radio button or the row
 * goes through checkOnly, which makes that card the single checked one and rebinds every row. The
 * card is then forwarded to the registered item-click callback with code 0. The checked state
 * lives on the BankCard objects in data, so it survives scrolling and recycling.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.BankCard;

public class TopUpSelectBankCardAdapter extends SimpleRecAdapter<BankCard, TopUpSelectBankCardAdapter.ViewHolder> {

    public TopUpSelectBankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_top_up_select_bank_card;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BankCard bankCard = data.get(position);

        // The icon view is hidden for every row; nothing here sets an image.
        holder.ivBankIcon.setVisibility(View.GONE);

        String displayName=bankCard.getDisplayName();
        //bank name is the text before "(", the last digits follow the last "*" up to ")"
        String bankName=displayName.substring(0, displayName.indexOf("("));
        // For a display name such as "Bank(****1234)" this yields "Bank" and "1234". It expects
        // "(" and a ")" placed after the last "*"; if either is missing or they are out of order,
        // substring throws StringIndexOutOfBoundsException.
        String bankNumber=displayName.substring(displayName.lastIndexOf("*")+1, displayName.indexOf(")"));

        // Checked state is read from the model on every bind, so a recycled holder never keeps a
        // previous row's radio state.
        holder.rbCheck.setChecked(bankCard.isChecked());
        holder.tvBankName.setText(bankName);
        holder.tvBankLastFourNumber.setText(bankNumber);

        holder.rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are updated before the callback, so the receiver already sees this card as
                // the only checked one in the list.
                checkOnly(position);

                // The callback fires only when getRecItemClick() returns non-null; the code 0 is the
                // same for both taps.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, bankCard, 0, holder);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOnly(position);

                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, bankCard, 0, holder);
                }
            }
        });
    }

    /**
     * Marks only the card at position as checked and unchecks all others. A position outside the
     * list leaves none checked. notifyDataSetChanged() runs only after every flag is set.
     */
    private void checkOnly(int position) {
        for (int i = 0; i < data.size(); i++) {
            BankCard bankCard = data.get(i);
            if (i != position) {
                bankCard.setChecked(false);
            } else {
                bankCard.setChecked(true);
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_check)
        RadioButton rbCheck;

        @BindView(R.id.iv_bank_icon)
        ImageView ivBankIcon;

        @BindView(R.id.tv_bank_name)
        TextView tvBankName;

        @BindView(R.id.tv_bank_last_four_number)
        TextView tvBankLastFourNumber;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

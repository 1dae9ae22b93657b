/*
 * Shows bank cards as a single-choice list of radio buttons. Each card's checked flag in the data
 * drives the button state. A tap on the button or anywhere on the row makes that card the only
 * checked one, refreshes every row, then notifies the item-click listener with action code 0.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.BankCard;

public class BankCardInDialogAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((ViewHolder) holder, position);
    }

    public BankCardInDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_bank_card_in_dialog;
    }

    public void bindView(final ViewHolder holder, final int position) {
        final BankCard card = (BankCard) this.data.get(position);
        // State is read from the card, not kept in the view, so a recycled row shows its current
        // card's choice.
        holder.rbName.setChecked(card.isChecked());
        holder.rbName.setText(card.getName());

        // Both the button and the whole row get the same handler, so a tap anywhere on the row has
        // the same effect.
        holder.rbName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener sees the new
                // checked flags.
                selectItem(position);

                if (BankCardInDialogAdapter.this.getRecItemClick() != null) {
                    BankCardInDialogAdapter.this.getRecItemClick().onItemClick(position, card, 0, holder);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);

                if (BankCardInDialogAdapter.this.getRecItemClick() != null) {
                    BankCardInDialogAdapter.this.getRecItemClick().onItemClick(position, card, 0, holder);
                }
            }
        });
    }

    /**
     * With three cards and position 1, the loop sets checked to false, true, false.
     * notifyDataSetChanged then rebinds every row from those flags.
     */
    private void selectItem(int position) {

        for (int i = 0; i < data.size(); i++) {
            ((BankCard) data.get(i)).setChecked(i == position);
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_name)
        RadioButton rbName;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}

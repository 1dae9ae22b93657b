/*
 * Shows financing agreement types as a single-choice list of radio buttons labelled with each
 * type's name. Each type's selected flag sets the button state. A tap on the button or the row
 * selects only that type, refreshes all rows, and passes the position and type to the item-click
 * listener with action code 0.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.FinancingAgreementType;

public class BorrowTimesAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindView((ViewHolder) holder, position);
  }

  public BorrowTimesAdapter(Context context) {
    super(context);
  }

  @Override
  public ViewHolder newViewHolder(View root) {
    return new ViewHolder(root);
  }

  @Override
  public int getLayoutId() {
    return R.layout.adapter_borrow_times;
  }

  public void bindView(final ViewHolder holder, final int position) {
    final FinancingAgreementType type = (FinancingAgreementType) this.data.get(position);
    // State comes from the model's selected flag, so recycled rows show the correct choice.
    holder.rbTimes.setChecked(type.isSelected());
    holder.rbTimes.setText(type.getName());

    holder.rbTimes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Selection is changed before the listener is called, so the listener sees the updated
        // flags.
        selectItem(position);

        if (BorrowTimesAdapter.this.getRecItemClick() != null) {
          BorrowTimesAdapter.this.getRecItemClick().onItemClick(position, type, 0, holder);
        }
      }
    });

    // The whole row behaves like the radio button, so a tap outside the button still selects.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectItem(position);

        if (BorrowTimesAdapter.this.getRecItemClick() != null) {
          BorrowTimesAdapter.this.getRecItemClick().onItemClick(position, type, 0, holder);
        }
      }
    });
  }

  /**
   * Afterwards only the type at position is selected. An out-of-range position leaves none
   * selected, then notifyDataSetChanged() is called once.
   */
  private void selectItem(int position) {

    for (int i = 0; i < data.size(); i++) {
      ((FinancingAgreementType) data.get(i)).setSelected(i == position);
    }

    notifyDataSetChanged();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rb_times)
    RadioButton rbTimes;

    public ViewHolder(View view) {
      super(view);
      KnifeKit.bind(this, view);
    }
  }
}

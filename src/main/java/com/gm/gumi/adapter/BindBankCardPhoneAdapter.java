/*
 * Shows phone numbers as a single-choice list of radio buttons, with each PhoneNumber's checked
 * flag as the source of the button state. A tap on the button or the row checks only that number,
 * refreshes all rows, and then passes the position and number to the item-click listener with
 * action code 0.
 */
package com.gm.gumi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.PhoneNumber;

public class BindBankCardPhoneAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindView((ViewHolder) holder, position);
  }

  @Override
  public ViewHolder newViewHolder(View root) {
    return new ViewHolder(root);
  }

  @Override
  public int getLayoutId() {
    // Reuses the adapter_borrow_times layout, which is why the button is bound from rb_times.
    return R.layout.adapter_borrow_times;
  }

  public void bindView(final ViewHolder holder, final int position) {
    final PhoneNumber phoneNumber = (PhoneNumber) this.data.get(position);
    holder.rbTimes.setChecked(phoneNumber.isChecked());
    holder.rbTimes.setText(phoneNumber.getPhoneNumber());

    holder.rbTimes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flags are updated before the listener runs, so it sees the new choice.
        selectItem(position);

        if (BindBankCardPhoneAdapter.this.getRecItemClick() != null) {
          BindBankCardPhoneAdapter.this.getRecItemClick().onItemClick(position, phoneNumber, 0, holder);
        }
      }
    });

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectItem(position);

        if (BindBankCardPhoneAdapter.this.getRecItemClick() != null) {
          BindBankCardPhoneAdapter.this.getRecItemClick().onItemClick(position, phoneNumber, 0, holder);
        }
      }
    });
  }

  /**
   * Sets checked only for the entry at position. For example, position 2 in a list of four gives
   * false, false, true, false. It then rebinds all rows.
   */
  private void selectItem(int position) {

    for (int i = 0; i < data.size(); i++) {
      ((PhoneNumber) data.get(i)).setChecked(i == position);
    }

    notifyDataSetChanged();
  }

  /**
   * Protected, so only subclasses or classes in this package can create one; a null context is
   * passed to the base class.
   */
  protected BindBankCardPhoneAdapter() {
    super(null);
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

/*
 * Shows a user's coupons. Each row's look is chosen by status: statuses 0 and 1 use the normal
 * background and an enabled button, while 2 and 3 use a gray background, disabled colors and a
 * disabled button. The row shows the discount rate, the formatted total amount, the status name as
 * the button label, the type name and the expiry time. A tap on the button is passed to the
 * item-click listener with action code 1, and only for status 1.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.kit.NumberKit;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.UserCoupon;

public class CouponAdapter extends cn.droidlover.xdroidmvp.base.SimpleRecAdapter {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindView((ViewHolder) holder, position);
  }

  /**
   * The three colors are resolved once from the context here, not on every bind.
   */
  private int textOneColor;
  private int disabledColor;
  private int textThreeColor;

  public CouponAdapter(Context context) {
    super(context);
    textOneColor = ContextCompat.getColor(context, R.color.text_one);
    disabledColor = ContextCompat.getColor(context, R.color.text_disabled);
    textThreeColor = ContextCompat.getColor(context, R.color.text_three);

  }

  @Override
  public ViewHolder newViewHolder(View root) {
    return new ViewHolder(root);
  }

  @Override
  public int getLayoutId() {
    return R.layout.adapter_discount_coupon;
  }

  public void bindView(final ViewHolder holder, final int position) {
    final UserCoupon item = (UserCoupon) this.data.get(position);

    // A status outside 0 to 3 matches no case, so the row keeps the background, colors and button
    // state from its previous bind.
    switch (item.getStatus()) {
      case 0:
        holder.itemView.setBackgroundResource(R.drawable.bg_discount_coupon_item);
        holder.btnUse.setEnabled(true);
        holder.tvTypeName.setTextColor(textOneColor);
        holder.tvPeriodOfValidity.setTextColor(textThreeColor);
        holder.tvDiscountRate.setTextColor(textThreeColor);
        break;
      case 1:
        holder.itemView.setBackgroundResource(R.drawable.bg_discount_coupon_item);
        holder.btnUse.setEnabled(true);
        holder.tvTypeName.setTextColor(textOneColor);
        holder.tvPeriodOfValidity.setTextColor(textThreeColor);
        holder.tvDiscountRate.setTextColor(textThreeColor);
        break;
      case 2:
      case 3:
        holder.itemView.setBackgroundResource(R.drawable.bg_discount_coupon_item_gray);
        holder.btnUse.setEnabled(false);
        holder.tvTypeName.setTextColor(disabledColor);
        holder.tvPeriodOfValidity.setTextColor(disabledColor);
        holder.tvDiscountRate.setTextColor(disabledColor);
        break;
    }

    // The discount rate goes into the format through %s, so it appears as its string form.
    holder.tvDiscountRate.setText(String.format("每次抵扣%s",item.getDiscountRate()));
    holder.tvValue.setText(NumberKit.format(item.getTotalAmount(), 2));
    // The button label is the status name, so its text differs by status while its enabled state
    // follows the switch above.
    holder.btnUse.setText(item.getStatusName());
    holder.tvTypeName.setText(item.getTypeName());
    holder.tvPeriodOfValidity.setText(String.format("有效期至%s",item.getExpireTime()));

    holder.btnUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (CouponAdapter.this.getRecItemClick() != null) {
          // Status is read at tap time. Status 0 has an enabled button but is ignored here, so
          // only status 1 reaches the listener.
          if (item.getStatus() == 1) {
            CouponAdapter.this.getRecItemClick().onItemClick(position, item, 1, holder);
          }
        }
      }
    });
  }

  /**
   * Fields are filled by ButterKnife.bind in the constructor.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_discount_rate) TextView tvDiscountRate;
    @BindView(R.id.tv_value) TextView tvValue;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_type_name) TextView tvTypeName;
    @BindView(R.id.btn_use) Button btnUse;
    @BindView(R.id.tv_period_of_validity) TextView tvPeriodOfValidity;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}

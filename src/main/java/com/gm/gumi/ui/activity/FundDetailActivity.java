/*
 * Shows one money record passed in the launching Intent. The int extra "tag" picks the kind: 1 is
 * a top-up, 2 a withdrawal and 3 a general fund entry. The Serializable extra "OBJECT" carries the
 * record itself. initData reads the tag and calls one show method, which casts the record to its
 * type and fills the shared text views through small setters. The kind decides which views are
 * hidden and which prefixes are added. No presenter is used.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.FundDetail;
import com.gm.gumi.model.entity.TopUpRecord;
import com.gm.gumi.model.entity.WithdrawCashRecord;

public class FundDetailActivity extends BaseMvpActivity {
	@BindView(R.id.iv_icon) ImageView ivIcon;
	@BindView(R.id.tv_status) TextView tvStatus;
	@BindView(R.id.tv_time) TextView tvTime;
	@BindView(R.id.tv_type) TextView tvType;
	@BindView(R.id.tv_amount) TextView tvAmount;
	@BindView(R.id.tv_bank_name) TextView tvBankName;
	@BindView(R.id.tv_bank_card_last_four_number) TextView tvBankCardLastFourNumber;
	@BindView(R.id.tv_transfer_into_amount) TextView tvTransferIntoAmount;
	@BindView(R.id.tv_remark) TextView tvRemark;
	@BindView(R.id.ll_account_id) LinearLayout llAccountId;

	/**
	 * Record kind from the Intent. It defaults to 1 (top-up) when the extra is absent.
	 */
	private int tag;
	private Intent intent;

	private FundDetail fundDetail;
	private WithdrawCashRecord withdrawCashRecord;
	private TopUpRecord topUpRecord;

	@Override public int getLayoutId() {
		return R.layout.activity_fund_detail;
	}

	@Override public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
		return null;
	}

	@Override public void initData(Bundle savedInstanceState) {
		setTitle(R.string.fund_detail);
		intent = getIntent();
		try {
			tag = intent.getIntExtra("tag", 1);
		} catch (Exception e){}
		// Any value other than 1, 2 or 3 fills nothing, so the layout's own texts remain.
		switch (tag) {
			case 1:
				showTopUpDetail();
				break;
			case 2:
				showWithdrawCashDetail();
				break;
			case 3:
				showFundDetail();
				break;
		}
	}

	private void showFundDetail() {
		// The caller must put a FundDetail under "OBJECT", since the cast fails for any other
		// type.
		fundDetail = (FundDetail) intent.getSerializableExtra("OBJECT");
		// A general entry has no success state, so the icon and status are hidden. Its amount is
		// shown as given, with no sign added.
		ivIcon.setVisibility(View.GONE);
		tvStatus.setVisibility(View.GONE);
		llAccountId.setVisibility(View.GONE);
		setTime(fundDetail.getTime());
		setType(fundDetail.getActionTypeName());
		setAmount(fundDetail.getMoney());
		setBankName("资金类型：" + fundDetail.getActionTypeName());
		setTransferAmount("金额：" + fundDetail.getMoney() + "元");
		setRemark("备注：" + fundDetail.getRemark());
	}

	private void showTopUpDetail() {
		topUpRecord = (TopUpRecord) intent.getSerializableExtra("OBJECT");
		// Status 4 gets the success icon and every other status gets the failure icon. The status
		// text comes separately, from the record's status name.
		setStatusIcon(topUpRecord.getStatus() == 4);
		setStatus(topUpRecord.getStatusName());
		setTime(topUpRecord.getTime());
		setType(getString(R.string.top_up));
		setAmount(topUpRecord.getMoneyStr());
		llAccountId.setVisibility(View.GONE);
		setBankName("支付方式：" + topUpRecord.getPayTypeName());

		setTransferAmount("充值金额：" + topUpRecord.getMoneyStr() + "元");
	}

	private void showWithdrawCashDetail() {
		withdrawCashRecord = (WithdrawCashRecord) intent.getSerializableExtra("OBJECT");
		// Uses the same status rule as top-ups: only 4 counts as success.
		setStatusIcon(withdrawCashRecord.getStatus() == 4);
		setStatus(withdrawCashRecord.getStatusName());
		setTime(withdrawCashRecord.getTime());
		setType(getString(R.string.withdraw_cash));
		// A minus sign marks the money as outgoing. For example, a money string "100.00" displays
		// as "-100.00".
		setAmount("-" + withdrawCashRecord.getMoneyStr());
		// The bank name row here shows the destination card wrapped in fixed text, not a bank
		// name.
		setBankName("转入" + withdrawCashRecord.getBankCard() + "账户");
		llAccountId.setVisibility(View.GONE);
		setTransferAmount("转入金额：" + withdrawCashRecord.getMoneyStr() + "元");
	}

	private void setStatusIcon(boolean success) {
		ivIcon.setImageResource(success ? R.drawable.icon_success : R.drawable.icon_failure);
	}

	private void setStatus(String status) {
		tvStatus.setText(status);
	}

	private void setTime(String time) {
		tvTime.setText(time);
	}

	private void setType(String type) {
		tvType.setText(type);
	}

	private void setAmount(String amount) {
		tvAmount.setText(amount);
	}

	private void setBankName(String bankName) {
		tvBankName.setText(bankName);
	}

	private void setTransferAmount(String amount) {
		tvTransferIntoAmount.setText(amount);
	}

	private void setRemark(String remark) {
		tvRemark.setText(remark);
	}
}

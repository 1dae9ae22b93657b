/*
 * Profile screen built from the LoginUser singleton. It shows name, phone, level and the
 * real-name, phone and bank-card states, and each row opens the screen that changes that state.
 * Those screens are started for a result with request codes 108, 109 and 112. onActivityResult
 * refreshes the real-name row for 112 and the bank-card row for 109. The exit button clears stored
 * cookies, logs out, posts an event and closes the screen.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.ActivityKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.kit.PersistentCookieStore;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.payload.BaseItem;

import org.greenrobot.eventbus.EventBus;

public class ImproveUserInosActivity extends BaseMvpActivity {

	@BindView(R.id.iv_avatar) ImageView ivAvatar;
	@BindView(R.id.tv_name) TextView tvName;
	@BindView(R.id.tv_phone) TextView tvPhone;
	@BindView(R.id.tv_level) TextView tvLevel;
	@BindView(R.id.tv_real_name_auth_status) TextView tvRealNameAuthStatus;
	@BindView(R.id.ll_real_name_auth) LinearLayout llRealNameAuth;
	@BindView(R.id.tv_bank_card_bind_status) TextView tvBankCardBindStatus;
	@BindView(R.id.ll_banck_card) LinearLayout llBanckCard;
	@BindView(R.id.tv_mobile_phone) TextView tvMobilePhone;
	@BindView(R.id.tv_mobile_phone_bind_status) TextView tvMobilePhoneBindStatus;
	@BindView(R.id.ll_mobile_phone_bind) LinearLayout llMobilePhoneBind;
	@BindView(R.id.tv_account_setting) TextView tvAccountSetting;
	@BindView(R.id.ll_account_setting) LinearLayout llAccountSetting;
	@BindView(R.id.btn_exit) Button btnExit;

	/**
	 * Cached LoginUser instance. refreshBankCardStatus reloads it, and a successful real-name
	 * result updates it in place.
	 */
	private LoginUser user;

	@Override public int getLayoutId() {
		return R.layout.activity_improve_user_infos;
	}

	@Override public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
		return null;
	}

	@Override public void initData(Bundle savedInstanceState) {
		setTitle(R.string.improve_infos);

		user = LoginUser.getInstance();
		tvName.setText(user.getRealName());
		tvPhone.setText(user.getPhoneNumber());
		// Joins the level string, a space and the grade value.
		tvLevel.setText(getString(R.string.level) + " " + user.getReferUserGrade());
		tvRealNameAuthStatus.setText(user.isIdentityValidated() ? getString(R.string.real_name_auth_y) : getString(R.string.real_name_auth_n));
		// A confirmed phone is copied into the bind row and offered for change. Otherwise only the
		// unbound text is set, and tvMobilePhone keeps its layout text.
		if (user.isPhoneNumberConfirmed()) {
			tvMobilePhone.setText(user.getPhoneNumber());
			tvMobilePhoneBindStatus.setText(getString(R.string.change));
		} else {
			tvMobilePhoneBindStatus.setText(getString(R.string.unbinded));
		}
		refreshBankCardStatus();
	}

	private void refreshBankCardStatus() {
		user = LoginUser.getInstance();
		// A null bank list and an empty one both count as unbound.
		if (user.getUserBanks() != null && !user.getUserBanks().isEmpty()) {
			tvBankCardBindStatus.setText(getString(R.string.change));
		} else {
			tvBankCardBindStatus.setText(getString(R.string.unbinded));
		}
	}

	@OnClick({R.id.iv_avatar, R.id.btn_exit, R.id.ll_real_name_auth, R.id.ll_banck_card, R.id.tv_mobile_phone_bind_status, R.id.ll_account_setting}) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_account_setting:
				ActivityKit.start(this, AccountSettingActivity.class);
				break;
			case R.id.tv_mobile_phone_bind_status:
				// 108: 更换手机号请求码
				Router.newIntent(this).to(RebindPhoneActivity.class).requestCode(108).launch();
				break;
			case R.id.ll_banck_card:
				// 109: 银行卡列表请求码
				Router.newIntent(this).to(BankCardListActivity.class).requestCode(109).launch();
				break;
			case R.id.ll_real_name_auth:
				// Users who are already verified get no navigation from this row.
				if (!user.isIdentityValidated()) {
					// 112: 实名认证请求码
					Router.newIntent(this).to(RealNameAuthActivity.class).requestCode(112).launch();
				}
				break;
			case R.id.btn_exit:// 退出登录
				// Expired cookies are dropped first, then all remaining ones, before LoginUser
				// logs out. BaseItem(0) is posted on the default EventBus for any subscriber to
				// act on.
				PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();
				cookieStore.removeExpiredCookie();
				cookieStore.removeAllCookies();
				LoginUser.getInstance().logout();
				EventBus.getDefault().post(new BaseItem(0));
				finish();
				break;
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 112:
				// Only RESULT_OK marks verification as done and saves it on the user. Any other
				// result shows the unverified text again.
				if (resultCode == RESULT_OK) {
					tvRealNameAuthStatus.setText(getString(R.string.real_name_auth_y));
					user.setIdentityValidated(true);
				} else {
					tvRealNameAuthStatus.setText(getString(R.string.real_name_auth_n));
				}
				break;
			case 109:
				// The bank-card row is re-read from LoginUser whatever the result code.
				refreshBankCardStatus();
				break;
		}
	}

}

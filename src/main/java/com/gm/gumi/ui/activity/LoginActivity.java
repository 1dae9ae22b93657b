/*
 * Login screen. The login button reads the trimmed name and password and the remember box, then
 * passes them to LoginPresenter.login. The results come back through the LoginView callbacks. On a
 * successful response, LoginUser is marked logged in, the remember choice is stored and, if
 * chosen, the password too, and RESULT_OK is returned to the caller. The back arrow appears only
 * when the launcher passes SHOW_BACK as true, and the two links open registration or password
 * reset.
 */
package com.gm.gumi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.ActivityKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.model.response.LoginResponse;
import com.gm.gumi.presenter.LoginPresenter;
import com.gm.gumi.view.LoginView;

public class LoginActivity extends BaseMvpActivity implements LoginView {

	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_register) TextView tvRegister;
	@BindView(R.id.et_name) EditText etName;
	@BindView(R.id.et_password) EditText etPassword;
	@BindView(R.id.cb_remember) CheckBox cbRemember;
	@BindView(R.id.tv_forget_password) TextView tvForgetPassword;
	@BindView(R.id.btn_login) Button btnLogin;
	/**
	 * Kept from the last login attempt so onLoginSuccess stores the same password and remember
	 * flag that the request used.
	 */
	private String username;
	private String password;
	private boolean rememberPassword;
	private Intent intent;
	private boolean showBack;

	@Override public LoginPresenter createPresenter() {
		return newPresenter();
	}

	@Override public void initData(Bundle savedInstanceState) {
		ActivityKit.hideSoftInput(this);
		tvTitle.setText(R.string.login);
		intent = getIntent();
		try {
			// Without the extra, the back arrow is INVISIBLE and still keeps its space in the
			// layout.
			showBack = intent.getBooleanExtra("SHOW_BACK", false);
			ivBack.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
		} catch (Exception e){}
	}

	@Override public int getLayoutId() {
		return R.layout.activity_login;
	}

	public LoginPresenter newPresenter() {
		return new LoginPresenter<>();
	}

	public int getStatusBarColor() {
		return R.color.transparent;
	}

	@OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password, R.id.iv_back}) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_forget_password:
				// tag 2: 重置登录密码，请求码 115
				Router.newIntent(this).to(ResetLoginPasswordActivity.class).putInt("tag", 2).requestCode(115).launch();
				break;
			case R.id.tv_register:
				ActivityKit.start(this, RegisterStep1Activity.class);
				break;
			case R.id.btn_login:
				login();
				break;
		}
	}

	private void login() {
		// Both inputs are trimmed, so surrounding spaces in the password are not sent.
		username = etName.getText().toString().trim();
		password = etPassword.getText().toString().trim();
		rememberPassword = cbRemember.isChecked();
		((LoginPresenter) getPresenter()).login(true, username, password, rememberPassword);
	}

	@Override public void onLoginSuccess(LoginResponse response) {
		// A finished request can still carry an error, so isSuccess is checked. When it is false,
		// the error message is shown instead.
		if (response.isSuccess()) {
			LoginUser.getInstance().setLogin(true);
			LoginUser.getInstance().setRememberPwd(rememberPassword);
			// The password is saved only when the box was checked at the moment of the attempt.
			if (rememberPassword) {
				LoginUser.getInstance().setPassword(password);
			}
			showToast("登录成功");
			// The launching Intent is handed back as the result data, with RESULT_OK.
			setResult(RESULT_OK, intent);
			finish();
		} else {
			showToast(response.getError().getMessage());
		}
	}

	@Override public void onLoginFailed(int code, String message) {
		// An empty message falls back to a fixed text ending in the numeric code. For example,
		// code 500 shows the prefix followed by "code = 500".
		showToast(TextUtils.isEmpty(message) ? "登录失败：code = " + code : message);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			default:
				break;
		}
	}

	/**
	 * LoginView callback that shows or hides the base activity's loading indicator.
	 */
	@Override public void setLoading(boolean show) {
		if (show) {
			showLoading(null);
		} else {
			hideLoading();
		}
	}

	@Override public void onResult(boolean isOK, int error_code, String errorMsg) {

	}

	public void onRequestFinished() {

	}
}

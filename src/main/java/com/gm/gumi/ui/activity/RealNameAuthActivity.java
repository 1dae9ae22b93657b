/*
 * Collects a real name and an ID number, checks them locally, and hands them to
 * RealNameAuthPresenter, whose outcome returns through the RechargeView callbacks. setLoading
 * toggles the progress indicator, and onResult shows a message and, on success, closes the screen
 * with RESULT_OK.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.RegexKit;

import com.gm.gumi.R;
import com.gm.gumi.presenter.RealNameAuthPresenter;
import com.gm.gumi.view.RechargeView;

public class RealNameAuthActivity extends BaseMvpActivity implements RechargeView {
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    private String realName;
    private String idNumber;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.real_name_auth);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }


    /**
     * Supplies the presenter that submitAuth gets from getPresenter and casts back to this type.
     */
    public RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter();
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitAuth();
                break;
        }
    }

    /**
     * 校验姓名和身份证号码后提交实名认证
     */
    private void submitAuth() {
        // Both inputs are trimmed, so whitespace-only entries count as empty.
        realName = etRealName.getText().toString().trim();
        idNumber = etIdNumber.getText().toString().trim();

        // Checks run in order and stop at the first failure, which shows a toast and focuses that
        // field; for example, a valid Chinese name with an empty ID number stops at the third
        // check.
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入姓名");
            etRealName.requestFocus();
        } else if(!RegexKit.isChineseName(realName)) {
            showToast("请输入中文姓名");
            etRealName.requestFocus();
        } else if (TextUtils.isEmpty(idNumber)) {
            showToast("请输入身份证号码");
            etIdNumber.requestFocus();
        } else if(!RegexKit.isIdCard(idNumber)) {
            showToast("身份证号码格式不正确");
            etIdNumber.requestFocus();
        } else {
            ((RealNameAuthPresenter) getPresenter()).realNameAuth(realName,idNumber);
        }
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            showLoading(null);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onResult(boolean isSuccess, int code, String message) {
        // Success shows the returned message when there is one and a default text otherwise, then
        // returns RESULT_OK to the caller.
        if (isSuccess) {
            if(TextUtils.isEmpty(message)) {
                showToast("实名认证成功");
            }else{
                showToast(message);
            }
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // Failure keeps the screen open; without a message, the toast includes the numeric
            // code.
            if(TextUtils.isEmpty(message)) {
                showToast("实名认证失败：code = " + code);
            }else{
                showToast("实名认证失败：" + message);
            }
        }
    }

    public void onDataEmpty() {

    }
}

/*
 * Screen for applying for a free trial. A click on the next-step button asks
 * FreeExperiencePresenter to submit the application. showProgress and onApplyResult are the hooks
 * that drive the loading dialog and the result toast.
 */
package com.gm.gumi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.gm.gumi.R;
import com.gm.gumi.presenter.FreeExperiencePresenter;

public class FreeExperienceActivity extends BaseMvpActivity {
    @Override
    public FreeExperiencePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_experience;
    }

    public FreeExperiencePresenter newPresenter() {
        return new FreeExperiencePresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.free_experience);
    }

    /**
     * Butter Knife links this handler to the button through FreeExperienceActivity_ViewBinding.
     */
    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        ((FreeExperiencePresenter) getPresenter()).applyFreeExperience();
    }

    /**
     * Shows the server message when one is given. Otherwise it shows a fixed success or failure
     * text chosen by isOK. error_code is not read.
     */
    public void onApplyResult(boolean isOK, int error_code, String errorMsg) {
        if (isOK) {
            showToast(TextUtils.isEmpty(errorMsg) ? "申请体验成功" : errorMsg);
        } else {
            showToast(TextUtils.isEmpty(errorMsg) ? "申请体验失败" : errorMsg);
        }
    }

    public void showProgress(boolean show) {
        if (show) {
            showLoading(null);
        } else {
            hideLoading();
        }
    }
}

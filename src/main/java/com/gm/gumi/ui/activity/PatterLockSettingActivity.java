/*
 * Shows whether a gesture lock is on and launches PatterLockActivity to set, cancel or redraw it.
 * The mode sent to that screen also serves as the request code, so onActivityResult can tell which
 * action returned and update the switch icon and the reset row. State comes from the same
 * shared-preferences file and key that the lock screen writes, and an empty stored pattern means
 * the lock is off.
 */
package com.gm.gumi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.SharedPref;

import com.gm.gumi.R;
import com.gm.gumi.model.entity.LoginUser;

public class PatterLockSettingActivity extends BaseMvpActivity {
    // modes of PatterLockActivity, also used as request codes
    private static final int EVENT_DRAW = 104;
    private static final int EVENT_CANCEL = 105;
    private static final int EVENT_REDRAW = 106;
    /**
     * These must match the names PatterLockActivity uses, since both screens read one stored
     * pattern.
     */
    private static final String SP_NAME = "SP_PATTERN_LOCK";
    private static final String KEY_PATTERN_LOCK_PWD = "PATTERN_LOCK_PWD";
    private static final String KEY_CODE = "Code";

    @BindView(R.id.iv_enable)
    ImageView ivEnable;//开关图标
    @BindView(R.id.ll_reset_gesture_pwd)
    LinearLayout llResetGesturePwd;//重置手势密码布局
    private String savedPattern;
    private SharedPref prefs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pattern_lock_setting;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.gesture_pwd);
        prefs = SharedPref.getInstance(this, SP_NAME);
        savedPattern = prefs.getString(KEY_PATTERN_LOCK_PWD);
        // A non-empty stored pattern turns the switch on and shows the reset row.
        if (!TextUtils.isEmpty(savedPattern)) {
            updateSwitch(true);
            llResetGesturePwd.setVisibility(View.VISIBLE);
        } else {
            updateSwitch(false);
            llResetGesturePwd.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到手势密码界面
     */
    private void startPatternLock(int eventCode) {
        Intent intent = new Intent(PatterLockSettingActivity.this, PatterLockActivity.class);
        intent.putExtra(KEY_CODE, eventCode);
        // eventCode goes into both the KEY_CODE extra and the request code.
        startActivityForResult(intent, eventCode);
    }

    @OnClick({R.id.iv_enable, R.id.ll_reset_gesture_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_enable:
                // Re-read on each tap so the choice reflects what the lock screen last wrote:
                // empty opens draw mode, anything else opens cancel mode.
                savedPattern = prefs.getString(KEY_PATTERN_LOCK_PWD);
                startPatternLock(TextUtils.isEmpty(savedPattern) ? EVENT_DRAW : EVENT_CANCEL);
                break;
            case R.id.ll_reset_gesture_pwd:
                startPatternLock(EVENT_REDRAW);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A successful draw turns the switch on and shows the reset row; any other result
            // leaves it off.
            case EVENT_DRAW:
                if (resultCode == Activity.RESULT_OK) {
                    updateSwitch(true);
                    llResetGesturePwd.setVisibility(View.VISIBLE);
                } else {
                    updateSwitch(false);
                }
                break;
            case EVENT_CANCEL:
                if (resultCode == Activity.RESULT_OK) {
                    // The lock screen has already stored an empty pattern; clearing the whole file
                    // here also drops the miss count.
                    prefs.clear();
                    updateSwitch(false);
                    llResetGesturePwd.setVisibility(View.GONE);
                } else {
                    updateSwitch(true);
                }
                break;
            // A redraw that returns OK keeps the switch on; other results change nothing in this
            // branch.
            case EVENT_REDRAW:
                if (resultCode == Activity.RESULT_OK) {
                    updateSwitch(true);
                }
                break;
        }

        // Checked after every result, so if the lock screen logged the user out, the switch shows
        // off whatever the branch above set.
        if (!LoginUser.getInstance().isLogin()) {
            updateSwitch(false);
        }

    }

    /**
     * Only swaps the switch image; no stored state changes here.
     */
    private void updateSwitch(boolean isEnable) {
        if (isEnable) {
            ivEnable.setImageResource(R.drawable.bg_switch_check);
        } else {
            ivEnable.setImageResource(R.drawable.bg_switch_uncheck);
        }
    }
}

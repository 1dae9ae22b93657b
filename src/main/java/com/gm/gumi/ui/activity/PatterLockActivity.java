/*
 * Runs a gesture-lock screen in one of four modes taken from the launching intent: draw a new
 * pattern twice to confirm it, verify the stored pattern before clearing it, verify it before
 * drawing a replacement, or verify it to unlock. The stored pattern and the wrong-attempt count
 * live in one shared-preferences file. Each finished drawing reaches patternListener, which either
 * runs the two-step draw flow or passes the string form to verifyPattern. A Handler clears the
 * view 500 ms after feedback and switches a verified redraw into draw mode. Five misses, or the
 * forget button in check mode, log the user out and start login; a successful login reopens this
 * screen in draw mode.
 */
package com.gm.gumi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.gm.gumi.R;
import com.gm.gumi.callback.ItemCallback;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.dialog.CommonConfirmDialog;
import com.gm.gumi.ui.dialog.CommonDialog;

import java.util.List;

/**
 * Activity for drawing, changing, cancelling and checking the gesture (pattern) lock.
 */
public class PatterLockActivity extends BaseMvpActivity implements ItemCallback<String> {
    // draw a new pattern
    private static final int EVENT_DRAW = 104;
    // check the old pattern, then cancel the lock
    private static final int EVENT_CANCEL = 105;
    // check the old pattern, then draw a new one
    private static final int EVENT_REDRAW = 106;
    // check the pattern to unlock
    static final int EVENT_CHECK = 107;
    /**
     * Request code checked in onItem; a matching result whose text equals a fixed literal wipes
     * the lock file and restarts the screen in draw mode.
     */
    private static final int REQUEST_CODE_FORGET_PATTERN_LOCK = 1000;
    private static final int REQUEST_CODE_LOGIN = 116;
    /**
     * Same file name and key as the settings screen uses, so both screens read and write one
     * stored pattern.
     */
    private static final String SP_NAME = "SP_PATTERN_LOCK";
    private static final String KEY_PATTERN_LOCK_PWD = "PATTERN_LOCK_PWD";
    /**
     * Persisted, so the number of misses survives leaving and reopening the screen; a correct
     * pattern sets it back to 0.
     */
    private static final String KEY_PATTERN_LOCK_WRONG_TIMES = "PATTERN_LOCK_WRONG_TIMES";
    /**
     * Intent extra holding the mode; initData reads it with EVENT_DRAW as the default when it is
     * absent.
     */
    static final String KEY_CODE = "Code";
    private static final String KEY_SHOW_BACK = "SHOW_BACK";

    /**
     * After the view was set to the wrong mode, the drawn pattern is cleared with this message.
     */
    private final int MSG_CLEAR_PATTERN = 100;
    /**
     * Sent with no delay after a verified redraw, so the switch into draw mode runs after the
     * current listener callback has returned.
     */
    private final int MSG_RESET_MODE = 101;
    @BindView(R.id.pattern_lock_view_preview)
    PatternLockView patternLockViewPreview;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.pattern_lock_view)
    PatternLockView patternLockView;//手势解锁控件
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_forget)
    Button btnForget;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Starts as the intent's value and changes only from EVENT_REDRAW to EVENT_DRAW, through
     * MSG_RESET_MODE.
     */
    private int mode;
    /**
     * Null or empty means the next drawing is the first of the draw flow; otherwise the next
     * drawing must equal this value.
     */
    private String firstPattern;
    private SharedPref prefs;
    /**
     * Stored pattern, read once in initData and compared with each drawing in the three verifying
     * modes.
     */
    private String savedPasswordValue;
    private Handler handler;
    private int wrongTimes;
    /**
     * Set once a redraw has been verified and the old pattern erased; from then on back presses
     * are ignored until a new pattern is drawn.
     */
    private boolean resetting;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pattern_lock;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed clears so none runs after the activity is destroyed.
        if (handler != null)
            handler.removeMessages(MSG_CLEAR_PATTERN);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.gesture_pwd);
        intent = getIntent();
        try {
            mode = intent.getIntExtra(KEY_CODE, EVENT_DRAW);
        } catch (Exception e) {
        }
        //根据模式设置按钮可视化
        switch (mode) {
            // In draw mode the forget button is relabelled to restart drawing, and the preview
            // will show the first pattern once it is accepted.
            case EVENT_DRAW:
                tvMessage.setText(R.string.draw_pattern_lock);
                btnForget.setText(R.string.redraw_pattern_lock);
                btnForget.setVisibility(View.VISIBLE);
                patternLockViewPreview.setVisibility(View.VISIBLE);
                break;
            case EVENT_CANCEL:
                tvMessage.setText(R.string.input_original_gesture_pwd);
                btnForget.setVisibility(View.GONE);
                patternLockViewPreview.setVisibility(View.INVISIBLE);
                break;
            case EVENT_REDRAW:
                tvMessage.setText(R.string.input_original_gesture_pwd);
                btnForget.setVisibility(View.GONE);
                patternLockViewPreview.setVisibility(View.INVISIBLE);
                break;
            // Check mode hides the title, back arrow and the confirm and clear buttons, and shows
            // the background and logo, leaving only the pattern view and the forget button.
            case EVENT_CHECK:
                setTitle((String) null);
                setTitleBarColor(R.color.transparent);
                setBackVisibility(View.INVISIBLE);
                tvMessage.setText(null);
                ivBg.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);
                patternLockViewPreview.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                btnForget.setText(R.string.forget_gesture_pwd);
                btnForget.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        prefs = SharedPref.getInstance(this, SP_NAME);
        savedPasswordValue = prefs.getString(KEY_PATTERN_LOCK_PWD);

        wrongTimes = prefs.getInt(KEY_PATTERN_LOCK_WRONG_TIMES, 0);
        patternLockView.addPatternLockListener(patternListener);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CLEAR_PATTERN:
                        patternLockView.clearPattern();
                        break;
                    // Puts the screen into draw mode: clears the verified drawing, shows the
                    // preview and relabels the forget button; it falls through to default, which
                    // only breaks.
                    case MSG_RESET_MODE:
                        patternLockView.clearPattern();
                        mode = EVENT_DRAW;
                        patternLockViewPreview.setVisibility(View.VISIBLE);
                        btnForget.setText(R.string.redraw_pattern_lock);
                        btnForget.setVisibility(View.VISIBLE);
                    default:
                        break;
                }
            }

        };
    }

    /**
     * 各种模式下事件处理
     */
    private void verifyPattern(int mode, String drawnPattern) {


        // A match resets the persisted miss count to 0 before acting on the mode.
        if (savedPasswordValue.equals(drawnPattern)) {
            wrongTimes = 0;
            prefs.putInt(KEY_PATTERN_LOCK_WRONG_TIMES, wrongTimes);
            this.patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
            switch (mode) {
                case EVENT_CHECK: //校验密码正确
                    // The incoming intent is handed back unchanged as the result.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case EVENT_CANCEL: //输入正确，取消手势密码
                    // Cancelling stores an empty pattern and also puts an empty pattern extra on
                    // the result intent.
                    prefs.putString(KEY_PATTERN_LOCK_PWD, "");
                    intent.putExtra(KEY_PATTERN_LOCK_PWD, "");
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case EVENT_REDRAW:
                    resetting = true;
                    // Erases the stored pattern now; a new one is written only when the draw flow
                    // completes.
                    prefs.putString(KEY_PATTERN_LOCK_PWD, "");
                    tvMessage.setText(getString(R.string.draw_pattern_lock));
                    handler.sendEmptyMessageDelayed(MSG_RESET_MODE, 0);
                    break;
                default:
                    break;
            }
        } else {
            // Example: after 2 earlier misses this one makes 3, and the message says 2 tries
            // remain; the fifth miss caps the count at 5 and opens the forget dialog instead.
            wrongTimes += 1;
            if (wrongTimes >= 5) {
                wrongTimes = 5;
                // 错误密码达到5次，需要重新登录
                tvMessage.setText(getString(R.string.gesture_pwd_wrong_5_times_relogin));
                showForgetDialog();
            } else {
                tvMessage.setText(getString(R.string.pattern_lock_error) + "，您还可以输入" + (5 - wrongTimes) + "次");
            }
            prefs.putInt(KEY_PATTERN_LOCK_WRONG_TIMES, wrongTimes);
            patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
            // The wrong state stays visible for 500 ms, then MSG_CLEAR_PATTERN clears the drawing.
            handler.sendEmptyMessageDelayed(MSG_CLEAR_PATTERN, 500);
        }
    }


    @OnClick({R.id.btn_confirm, R.id.btn_clear, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Confirm only clears the current drawing; firstPattern is kept, so the second
                // drawing is still expected.
                patternLockView.clearPattern();
                break;
            case R.id.btn_clear:
                // Clear also discards the first pattern, so the next drawing starts the flow over.
                firstPattern = null;
                patternLockView.clearPattern();
                break;
            case R.id.btn_forget:
                switch (mode) {
                    case EVENT_DRAW:
                        firstPattern = null;
                        patternLockView.clearPattern();
                        // Restarting also empties the preview of the first pattern.
                        patternLockViewPreview.clearPattern();
                        tvMessage.setText(R.string.draw_pattern_lock);
                        break;
                    case EVENT_CHECK:
                        showReloginDialog();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in check mode, so the lock is left only by a correct pattern or through
        // relogin; it is also ignored during a redraw once the old pattern is erased.
        if (resetting || mode == EVENT_CHECK) {
            //do nothing
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItem(int requestCode, int resultCode, int fromDialogId, String obj) {
        switch (requestCode) {
            case REQUEST_CODE_FORGET_PATTERN_LOCK:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a non-empty result equal to the fixed literal is accepted; any other
                    // text just shows a toast.
                    if (TextUtils.isEmpty(obj) || !obj.equals("123456")) {
                        showToast("pwd error");
                    } else {
                        // Clears the whole lock file, pattern and miss count alike, before
                        // reopening this screen in draw mode.
                        prefs.clear();
                        Router.newIntent(this).to(PatterLockActivity.class).putInt(KEY_CODE, EVENT_DRAW).launch();
                        finish();
                    }
                }
                break;
        }
    }

    //忘记密码
    private void showForgetDialog() {
        final CommonConfirmDialog dialog = CommonConfirmDialog.newInstance(1, "忘记手势密码，需要重新登录");
        // Any callback from this dialog logs out, whereas the relogin dialog below acts only on
        // the positive button.
        dialog.setListener(new ItemCallback() {
            @Override
            public void onItem(int requestCode, int resultCode, int fromDialogId, Object obj) {
                logoutAndReturn();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    private void showReloginDialog() {
        CommonDialog dialog = CommonDialog.newInstance(1, "忘记手势密码，需要重新登录，登录后需重新绘制手势图案");

        dialog.setCallback(new ItemCallback() {
            @Override
            public void onItem(int requestCode, int resultCode, int fromDialogId, Object obj) {
                // Only the positive button logs out; any other result leaves the check screen as
                // it is.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    logoutAndReturn();
                }
            }
        });

        dialog.show(getSupportFragmentManager(), "");
    }

    private void logoutAndReturn() {
        // 忘记手势密码：清除手势密码并重新登录
        prefs.clear();
        wrongTimes = 0;

        LoginUser.getInstance().logout();
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_SHOW_BACK, true);
        startLoginForResult(extras, REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // A successful login reopens this screen in draw mode so a new pattern gets set;
                // this instance finishes either way.
                if (resultCode == Activity.RESULT_OK) {
                    Router.newIntent(PatterLockActivity.this).to(PatterLockActivity.class)
                            .putInt(KEY_CODE, EVENT_DRAW).launch();

                }
                finish();
                break;

        }
    }

    /**
     * 监听手势绘制
     */
    private PatternLockViewListener patternListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onProgress(List<PatternLockView.Dot> pattern) {
        }

        @Override
        public void onCleared() {

        }

        /**
         * 绘制完成回调
         */
        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // PatternLockUtils turns the dot list into a string, the form that is stored and
            // compared.
            String drawnPattern = PatternLockUtils.patternToString(patternLockView, pattern);
            switch (mode) {
                case EVENT_CHECK:
                case EVENT_REDRAW:
                case EVENT_CANCEL:
                    verifyPattern(mode, drawnPattern);
                    break;
                case EVENT_DRAW://首次绘制手势密码
                    if (TextUtils.isEmpty(firstPattern)) {
                        // Fewer than four dots are rejected; for example, a three-dot drawing
                        // shows the error, clears after 500 ms and leaves firstPattern empty.
                        if (pattern != null && !pattern.isEmpty() && pattern.size() >= 4) {
                            firstPattern = drawnPattern;
                            tvMessage.setText(getString(R.string.draw_pattern_lock_again));
                            patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                            // The preview keeps the accepted first pattern visible while the user
                            // repeats it.
                            patternLockViewPreview.setPattern(PatternLockView.PatternViewMode.CORRECT, pattern);
                            handler.sendEmptyMessageDelayed(MSG_CLEAR_PATTERN, 500);
                        } else {
                            tvMessage.setText(getString(R.string.pattern_lock_need_4_point_at_lest));
                            patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                            handler.sendEmptyMessageDelayed(MSG_CLEAR_PATTERN, 500);
                        }
                    } else {
                        // The second drawing must equal the first exactly; a match becomes the
                        // stored pattern and the screen returns RESULT_OK.
                        if (firstPattern.equals(drawnPattern)) {
                            prefs.putString(KEY_PATTERN_LOCK_PWD, drawnPattern);
                            tvMessage.setText(getString(R.string.pattern_lock_set_success));
                            patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // A mismatch keeps firstPattern, so the user can retry the second
                            // drawing or press clear to start over.
                            patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
                            handler.sendEmptyMessageDelayed(MSG_CLEAR_PATTERN, 500);
                            tvMessage.setText(getString(R.string.pattern_lock_different));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}

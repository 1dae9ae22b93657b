/*
 * Exercises the gesture lock through its setting screen and its lock screen. Each test logs in a
 * fresh backend user and opens the pattern setting page from account settings. It then drives the
 * PatternLockView with synthetic touch drags, reading the message line after each drag. The flows
 * cover setting a pattern, verifying it when the app starts again, redrawing after the old pattern
 * is entered, turning the lock off, and the forgot or five-wrong path. That last path logs out,
 * clears the pattern stored in the SP_PATTERN_LOCK preferences and asks for a new one after login.
 */
package com.gm.gumi;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.PatterLockActivity;
import com.gm.gumi.ui.activity.PatterLockSettingActivity;
import com.gm.gumi.ui.dialog.CommonConfirmDialog;
import com.gm.gumi.ui.dialog.CommonDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the gesture (pattern) lock: set, verify at start, cancel, redraw, forgot. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void setsAPatternAndVerifiesItAtTheNextStart() {
        BackendServer.addUser("13900004101", "secret1", 0);
        PatterLockSettingActivity setting = openSetting("13900004101");
        setting.findViewById(R.id.iv_enable).performClick();
        PatterLockActivity lock = Host.next();
        // A three-dot drawing is refused as too short, a four-dot one asks for a repeat, and a
        // different repeat (ending on 4 instead of 5) is a mismatch.
        assertEquals("至少连接4个点，请重新绘制", draw(lock, 0, 1, 2));
        assertEquals("请再次绘制手势密码", draw(lock, 0, 1, 2, 5));
        assertEquals("两次绘制的手势不一致，请重新绘制", draw(lock, 0, 1, 2, 4));
        // The first drawing is still kept after the mismatch, so one matching drawing completes
        // setup with RESULT_OK.
        draw(lock, 0, 1, 2, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        Host.back();
        // Once a pattern exists, the setting screen shows the row for redrawing it.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_reset_gesture_pwd).getVisibility());

        // Starting the app again with a pattern set opens the lock screen with code 107; a wrong
        // drawing leaves 4 tries.
        Host.start();
        PatterLockActivity check = Host.next();
        assertEquals(107, check.getIntent().getIntExtra("Code", 0));
        assertEquals("手势密码错误，您还可以输入4次", draw(check, 8, 7, 6, 3));
        draw(check, 0, 1, 2, 5);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
    }

    @Test
    public void cancelsAndRedrawsThePattern() {
        BackendServer.addUser("13900004102", "secret1", 0);
        PatterLockSettingActivity setting = openSetting("13900004102");
        setting.findViewById(R.id.iv_enable).performClick();
        PatterLockActivity lock = Host.next();
        draw(lock, 0, 1, 2, 5);
        draw(lock, 0, 1, 2, 5);
        Host.back();

        setting.findViewById(R.id.ll_reset_gesture_pwd).performClick();
        PatterLockActivity redraw = Host.next();
        // The redraw flow first asks for the old pattern; entering it switches the prompt to
        // drawing a new one, and the new pattern 3, 4, 5, 8 is drawn twice to confirm.
        assertEquals("请输入原手势密码", text(redraw));
        assertEquals("请绘制手势密码", draw(redraw, 0, 1, 2, 5));
        draw(redraw, 3, 4, 5, 8);
        draw(redraw, 3, 4, 5, 8);
        assertTrue(redraw.isFinishing());
        Host.back();

        // Tapping enable while a pattern is set opens a check of the current pattern. The old
        // pattern 0, 1, 2, 5 is now wrong, and the redrawn one turns the lock off, which hides the
        // reset row and empties the stored pattern.
        setting.findViewById(R.id.iv_enable).performClick();
        PatterLockActivity cancel = Host.next();
        assertEquals("手势密码错误，您还可以输入4次", draw(cancel, 0, 1, 2, 5));
        draw(cancel, 3, 4, 5, 8);
        assertTrue(cancel.isFinishing());
        Host.back();
        assertEquals(View.GONE, setting.findViewById(R.id.ll_reset_gesture_pwd).getVisibility());
        assertEquals("", setting.getSharedPreferences("SP_PATTERN_LOCK", 0).getString("PATTERN_LOCK_PWD", ""));
    }

    @Test
    public void forgotOrFiveWrongLogOutAndAskForANewPatternAfterLogin() {
        BackendServer.addUser("13900004103", "secret1", 0);
        PatterLockSettingActivity setting = openSetting("13900004103");
        setting.findViewById(R.id.iv_enable).performClick();
        PatterLockActivity lock = Host.next();
        draw(lock, 0, 1, 2, 5);
        draw(lock, 0, 1, 2, 5);

        Host.start();
        PatterLockActivity check = Host.next();
        // Forgot opens a dialog that explains a new login is needed; cancelling it keeps the lock
        // screen open for the wrong drawings below.
        check.findViewById(R.id.btn_forget).performClick();
        CommonDialog forgot = AccountSettingTest.dialog(check, CommonDialog.class);
        assertTrue(Host.texts(forgot.getView()).contains("忘记手势密码，需要重新登录，登录后需重新绘制手势图案"));
        forgot.getView().findViewById(R.id.btn_cancel).performClick();
        // Five wrong drawings use up every try and bring the re-login message with its confirm
        // dialog.
        for (int i = 0; i < 5; i++) {
            draw(check, 8, 7, 6, 3);
        }
        assertEquals("手势密码已连续错误5次，请重新登录", text(check));
        CommonConfirmDialog relogin = AccountSettingTest.dialog(check, CommonConfirmDialog.class);
        // Confirming logs the user out and clears the stored pattern before the login screen opens
        // with SHOW_BACK set.
        relogin.getView().findViewById(R.id.btn_confirm).performClick();
        assertFalse(LoginUser.getInstance().isLogin());
        assertEquals("", check.getSharedPreferences("SP_PATTERN_LOCK", 0).getString("PATTERN_LOCK_PWD", ""));

        LoginActivity login = Host.next();
        assertTrue(login.getIntent().getBooleanExtra("SHOW_BACK", false));
        Host.type(login, R.id.et_name, "13900004103");
        Host.type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        // Login completes asynchronously, so the test waits until the login screen finishes.
        Host.idleUntil(login::isFinishing);
        Host.back();
        Intent redraw = Host.nextStarted();
        assertEquals(PatterLockActivity.class.getName(), redraw.getComponent().getClassName());
        // After login the lock screen is started with code 104, which asks for a new pattern
        // rather than a check.
        assertEquals(104, redraw.getIntExtra("Code", 0));
        assertTrue(check.isFinishing());
    }

    private static PatterLockSettingActivity openSetting(String phone) {
        // Logs in with the password secret1, so every user in this class must be added with that
        // password.
        AccountSettingTest.openSettings(Host.startLoggedIn(phone, "secret1")).findViewById(R.id.ll_gesture_pwd).performClick();
        return Host.next();
    }

    /** Drags across the given dots (row * 3 + column) of the lock view and returns the message shown. */
    private static String draw(PatterLockActivity lock, int... dots) {
        PatternLockView view = lock.findViewById(R.id.pattern_lock_view);
        // Dot centres sit at ((column + 0.5) × cell, (row + 0.5) × cell); with a width of 300, dot
        // 5 (row 1, column 2) is touched at (250, 150).
        float cell = view.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        // The loop runs dots.length + 1 times, with the index clamped to the last dot. For 0, 1,
        // 2, 5 it sends DOWN on 0, MOVE on 1, 2 and 5, then UP on 5.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, (dot % 3 + 0.5f) * cell, (dot / 3 + 0.5f) * cell, 0));
        }
        // The message is read right after the UP event and before the 600 ms idle lets pending
        // work run, so it is this drawing's reply.
        String message = text(lock);
        Host.idle(600);
        return message;
    }

    private static String text(Activity activity) {
        // Reads the lock screen's message line.
        return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
    }
}

/*
 * Drives the reset-password screen against BackendServer in two ways: from account settings while
 * logged in, and from the login screen's forgot-password link while logged out. Each test walks
 * the form's checks in order, clicking confirm with one more field filled each time and comparing
 * the toast. It then requests an SMS code, reads it back with BackendServer.lastSmsCode and
 * submits it. Logging in with the new password afterwards proves the change.
 */
package com.gm.gumi;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.AccountSettingActivity;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.ResetLoginPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 4: reset the login password. */
@RunWith(RobolectricTestRunner.class)
public class AccountResetPasswordTest {

    @Before
    public void setUp() {
        BackendServer.start();
        // Each test then adds its own users, so the phone numbers used below are registered only
        // by that test.
        BackendServer.reset();
    }

    @Test
    public void changesThePasswordFromAccountSettings() {
        BackendServer.addUser("13900000401", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900000401", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        // Waits until the logged-in user's phone number has loaded before settings is opened.
        Host.idleUntil(() -> "13900000401".equals(LoginUser.getInstance().getPhoneNumber()));
        main.findViewById(R.id.ll_account_setting).performClick();
        AccountSettingActivity settings = Host.next();
        settings.findViewById(R.id.ll_change_login_pwd).performClick();
        ResetLoginPasswordActivity reset = Host.next();
        // While logged in, the reset screen shows the account's phone number.
        assertTrue(Host.texts(reset.getWindow().getDecorView()).toString().contains("13900000401"));

        // Each confirm below adds one filled field, so each toast pins the next check in order:
        // empty password, length outside 6 to 32 ('new1' has 4 characters), repeat field not
        // matching, then missing SMS code.
        assertEquals("请输入密码", click(reset, R.id.btn_confirm));
        Host.type(reset, R.id.et_password, "new1");
        assertEquals("密码长度必须在6~32之间", click(reset, R.id.btn_confirm));
        Host.type(reset, R.id.et_password, "newpass1");
        assertEquals("再次输入密码不一致", click(reset, R.id.btn_confirm));
        Host.type(reset, R.id.et_password_again, "newpass1");
        assertEquals("请输入短信验证码", click(reset, R.id.btn_confirm));
        click(reset, R.id.btn_get_sms_auth_code);
        Host.idleUntil(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once the code is sent, the code button is disabled.
        assertFalse(reset.findViewById(R.id.btn_get_sms_auth_code).isEnabled());
        // The code is taken from the server's record of the last SMS to this phone.
        Host.type(reset, R.id.et_sms_auth_code, BackendServer.lastSmsCode("13900000401"));
        click(reset, R.id.btn_confirm);
        Host.idleUntil(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A successful reset leaves the user logged out.
        assertFalse(LoginUser.getInstance().isLogin());

        // Backing out of the reset screen lands on the login screen, where the old password must
        // now fail and the new one must succeed.
        Host.back();
        LoginActivity login = Host.next();
        Host.type(login, R.id.et_name, "13900000401");
        Host.type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        Host.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Host.type(login, R.id.et_password, "newpass1");
        click(login, R.id.btn_login);
        Host.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordTextsTheTypedPhoneAndResetsItsPassword() {
        MainActivity main = Host.start();
        BackendServer.addUser("13755501234", "secret1", 0);
        main.findViewById(R.id.rb_mine).performClick();
        // The idle lets the mine tab show its logged-out login button.
        Host.idle(300);
        main.findViewById(R.id.btn_login).performClick();
        LoginActivity login = Host.next();
        login.findViewById(R.id.tv_forget_password).performClick();
        ResetLoginPasswordActivity reset = Host.next();
        // With no phone number typed, the code button's toast is the phone-number hint string.
        assertEquals(reset.getString(R.string.register_phone_number_hint), click(reset, R.id.btn_get_sms_auth_code));
        // A ten-digit number that the confirm check rejects as an invalid phone number.
        Host.type(reset, R.id.et_phone_number, "2390000040");
        assertEquals("手机号不正确", click(reset, R.id.btn_confirm));
        Host.type(reset, R.id.et_phone_number, "13755509999");
        click(reset, R.id.btn_get_sms_auth_code);
        // The check uses endsWith, so any prefix before the not-registered text is accepted.
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("该手机号未注册"));
        Host.type(reset, R.id.et_phone_number, "13755501234");
        click(reset, R.id.btn_get_sms_auth_code);
        Host.idleUntil(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = BackendServer.lastSmsCode("13755501234");
        Host.type(reset, R.id.et_password, "newpass1");
        Host.type(reset, R.id.et_password_again, "newpass1");
        // Appending a digit makes the code wrong; the server's error toast starts with 'code = ',
        // and the screen must stay open.
        Host.type(reset, R.id.et_sms_auth_code, code + "0");
        click(reset, R.id.btn_confirm);
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("code = "));
        assertFalse(reset.isFinishing());
        Host.type(reset, R.id.et_sms_auth_code, code);
        click(reset, R.id.btn_confirm);
        Host.idleUntil(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Back returns to the login activity opened earlier, so its fields are typed again.
        Host.back();
        Host.type(login, R.id.et_name, "13755501234");
        Host.type(login, R.id.et_password, "newpass1");
        click(login, R.id.btn_login);
        Host.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** Clicks and returns the toast the click showed at once (the code's own checks). */
    private static String click(Activity activity, int button) {
        // Idles 20 ms so earlier work settles, then clears the toasts, so only a toast shown
        // synchronously by this click can be returned.
        Host.idle(20);
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Robolectric test of registering through the first registration screen, opened from the login
 * screen. It checks that unticking the agreement disables the next-step button, then walks through
 * the phone, code and password validation toasts in order. It requests a code and checks the
 * countdown text on the button. A wrong code must be rejected, and the right code must succeed and
 * return to LoginActivity. Registering the same phone again must be refused at the code request.
 */
package com.gm.gumi;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.RegisterStep1Activity;
import com.gm.gumi.widget.TimeCountButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 1: register from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    @Test
    public void registersFromTheLoginScreen() {
        MainActivity main = Host.start();
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.btn_login).performClick();
        LoginActivity login = Host.next();
        login.findViewById(R.id.tv_register).performClick();
        RegisterStep1Activity register = Host.next();
        String phone = "13900000101";

        ((CheckBox) register.findViewById(R.id.cb_read)).setChecked(false);
        // With the agreement unticked, the next-step button is disabled before any input is given.
        assertFalse(register.findViewById(R.id.btn_next_step).isEnabled());
        ((CheckBox) register.findViewById(R.id.cb_read)).setChecked(true);
        assertEquals("请输入手机号码", submit(register, R.id.btn_get_sms_auth_code));
        Host.type(register, R.id.et_phone_number, "1234");
        assertEquals("手机号码不正确", submit(register, R.id.btn_next_step));
        Host.type(register, R.id.et_phone_number, phone);
        assertEquals("请输入验证码", submit(register, R.id.btn_next_step));

        TimeCountButton getCode = register.findViewById(R.id.btn_get_sms_auth_code);
        submit(register, R.id.btn_get_sms_auth_code);
        // The get-code button turning disabled marks the start of the countdown, meaning the send
        // went through.
        Host.idleUntil(() -> !getCode.isEnabled());
        assertEquals("验证码已发送，请注意查看", ShadowToast.getTextOfLatestToast());
        // Two simulated seconds in, the label should read a countdown of about 58 seconds, such as
        // 58秒后重新获取.
        Host.idle(2000);
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        String code = BackendServer.lastSmsCode(phone);

        Host.type(register, R.id.et_sms_auth_code, code);
        assertEquals("请输入密码", submit(register, R.id.btn_next_step));
        Host.type(register, R.id.et_password, "12345");
        assertEquals("密码长度必须在6~32之间", submit(register, R.id.btn_next_step));
        Host.type(register, R.id.et_password, "secret1");
        Host.type(register, R.id.et_password_again, "secret2");
        assertEquals("再次输入密码不一致", submit(register, R.id.btn_next_step));
        Host.type(register, R.id.et_password_again, "secret1");
        // Picks a wrong code that is sure to differ from the real one.
        Host.type(register, R.id.et_sms_auth_code, "000000".equals(code) ? "111111" : "000000");
        submit(register, R.id.btn_next_step);
        Host.idleUntil(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        Host.type(register, R.id.et_sms_auth_code, code);
        submit(register, R.id.btn_next_step);
        Host.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration returns to the login screen, whose register link is clicked again below.
        assertTrue(Host.back() instanceof LoginActivity);

        // the same phone again: the stand-in refuses to send a code
        login.findViewById(R.id.tv_register).performClick();
        RegisterStep1Activity again = Host.next();
        Host.type(again, R.id.et_phone_number, phone);
        // A plain click is used here because the refusal toast arrives later and is awaited
        // instead of returned.
        again.findViewById(R.id.btn_get_sms_auth_code).performClick();
        Host.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks and returns the toast the click showed at once (the code's own checks). */
    private static String submit(RegisterStep1Activity activity, int button) {
        Host.idle(20);
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}

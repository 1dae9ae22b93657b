/*
 * Checks the withdrawal-password screen reached from account settings. First, four invalid forms
 * must each raise their own toast. Then a wrong SMS code must be refused by the server while the
 * screen stays open, and the code the backend actually issued must close the screen with a success
 * toast. The `confirm` helper fills the three fields, clicks confirm and returns the toast shown
 * by that click.
 */
package com.gm.gumi;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.ui.activity.WithdrawCashPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 4: setting the withdrawal password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPasswordTest {

    /**
     * Each test starts from a freshly reset backend, so the phone number used below is not already
     * registered.
     */
    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void checksTheFormAndSendsAValidOneWithTheSmsCode() {
        BackendServer.addUser("13900004201", "secret1", 0);
        AccountSettingTest.openSettings(Host.startLoggedIn("13900004201", "secret1")).findViewById(R.id.ll_withdraw_pwd).performClick();
        WithdrawCashPasswordActivity screen = Host.next();
        assertTrue(((TextView) screen.findViewById(R.id.tv_phone_number)).getText().toString().endsWith("13900004201"));
        // `forms` rows are {password, again, code} and are parallel by index to `toasts`. The
        // cases are: empty password, five characters, mismatched passwords, and a missing code.
        String[][] forms = {{"", "", "1"}, {"12345", "12345", "1"}, {"135790", "135791", "1"}, {"135790", "135790", ""}};
        String[] toasts = {"请输入密码", "密码长度必须在6~32之间", "再次输入密码不一致", "请输入短信验证码"};
        for (int i = 0; i < forms.length; i++) {
            assertEquals(toasts[i], confirm(screen, forms[i][0], forms[i][1], forms[i][2]));
        }

        screen.findViewById(R.id.btn_get_sms_auth_code).performClick();
        Host.idleUntil(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = BackendServer.lastSmsCode("13900004201");
        // The wrong code is chosen so that it can never equal the real one: 111111 when the issued
        // code happens to be 000000, otherwise 000000.
        confirm(screen, "135790", "135790", "000000".equals(code) ? "111111" : "000000");
        // The backend's `checkSms` refuses with a Fail of code 2, and its two-argument constructor
        // gives HTTP 200 for any code but 0. The rejection toast therefore starts with the 200
        // status.
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("code = 200, "));
        assertFalse(screen.isFinishing());
        confirm(screen, "135790", "135790", code);
        Host.idleUntil(screen::isFinishing);
        assertEquals("提现密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    private static String confirm(WithdrawCashPasswordActivity screen, String password, String again, String code) {
        Host.type(screen, R.id.et_password, password);
        Host.type(screen, R.id.et_password_again, again);
        Host.type(screen, R.id.et_sms_auth_code, code);
        screen.findViewById(R.id.btn_confirm).performClick();
        // The toast is read right after the click, before `Host.idle` runs, so the expected text
        // must come from the click itself.
        String toast = ShadowToast.getTextOfLatestToast();
        Host.idle(50);
        return toast;
    }
}

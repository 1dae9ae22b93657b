/*
 * Robolectric test that drives the second and third registration screens directly by intent. Step
 * 1 is launched only to request an SMS code for a new phone, and that phone and code go into the
 * intent extras for step 2. Step 2 checks the empty, too-short and mismatched password toasts
 * before moving on. Step 3 checks the bank-card number toasts, picks a bank and confirms,
 * expecting a success toast, RESULT_OK and the screen finishing.
 */
package com.gm.gumi;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.ui.activity.RegisterStep1Activity;
import com.gm.gumi.ui.activity.RegisterStep2Activity;
import com.gm.gumi.ui.activity.RegisterStep3Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3, job 8: the registration steps 2 and 3, which nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterStepsTest {

    @Test
    public void stepsTwoAndThreeRegister() {
        String phone = "13900000801";
        Host.start();
        Activity app = Host.launch(RegisterStep1Activity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterStep1Activity.class));
        Host.type(app, R.id.et_phone_number, phone);
        click(app, R.id.btn_get_sms_auth_code);
        // Waits until the backend has recorded a code for the phone before passing it on.
        Host.idleUntil(() -> BackendServer.lastSmsCode(phone) != null);

        Intent intent = new Intent(app, RegisterStep2Activity.class)
                .putExtra("PHONE_NUMBER", phone).putExtra("SMS_AUTH_CODE", BackendServer.lastSmsCode(phone));
        RegisterStep2Activity step2 = Host.launch(RegisterStep2Activity.class, intent);
        assertEquals("请输入密码", click(step2, R.id.btn_next_step));
        Host.type(step2, R.id.et_password, "12345");
        assertEquals("密码长度必须在6~32之间", click(step2, R.id.btn_next_step));
        Host.type(step2, R.id.et_password, "secret1");
        assertEquals("再次输入密码不一致", click(step2, R.id.btn_next_step));
        Host.type(step2, R.id.et_password_again, "secret1");
        click(step2, R.id.btn_next_step);
        RegisterStep3Activity step3 = Host.next();

        assertEquals("请输入银行卡号", click(step3, R.id.btn_confirm));
        Host.type(step3, R.id.et_bank_number, "62220000");
        // The activity is recreated between typing and the next check, so the typed card number
        // must survive recreation for the length message to appear.
        step3 = Host.recreate();
        assertEquals("请输入12-22位的银行卡号", click(step3, R.id.btn_confirm));
        Host.type(step3, R.id.et_bank_number, "6222000011112222");
        assertEquals("请选择银行", click(step3, R.id.btn_confirm));
        Host.idle(20);
        // Picks a bank through BankCardTest's helper with argument 1, since confirming without one
        // shows 请选择银行.
        BankCardTest.pickBank(step3, 1);
        click(step3, R.id.btn_confirm);
        Host.idleUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // the stand-in takes the code only when it creates the user
        assertNull(BackendServer.lastSmsCode(phone));
        assertEquals(Activity.RESULT_OK, shadowOf(step3).getResultCode());
        assertTrue(step3.isFinishing());
    }

    /**
     * Clears earlier toasts and returns the toast this click raised at once, or null.
     */
    private static String click(Activity activity, int button) {
        Host.idle(20);
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}

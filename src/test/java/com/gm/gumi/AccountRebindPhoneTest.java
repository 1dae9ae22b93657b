/*
 * Robolectric test of rebinding the phone number from the profile, with two users registered on
 * the local backend. It checks the toasts for an empty number, a ten-digit number and a missing
 * SMS code, then requests a code. Next it tries the second user's number and expects it to be
 * refused as already in use. A free number then succeeds, and after going back twice the main
 * screen and a reopened profile show the new number.
 */
package com.gm.gumi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.ui.activity.ImproveUserInosActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.RebindPhoneActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 6: rebind the phone from the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountRebindPhoneTest {

    @Test
    public void rebindsThePhone() {
        BackendServer.start();
        BackendServer.addUser("13900000601", "secret1", 0);
        BackendServer.addUser("13900000603", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900000601", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.tv_arrow).performClick();
        ImproveUserInosActivity profile = Host.next();
        profile.findViewById(R.id.tv_mobile_phone_bind_status).performClick();
        RebindPhoneActivity rebind = Host.next();
        assertTrue(Host.texts(rebind.getWindow().getDecorView()).toString().contains("13900000601"));

        assertEquals("请输入手机号码", click(rebind, R.id.btn_get_sms_auth_code));
        Host.type(rebind, R.id.et_phone_number, "1390000060");
        assertEquals("手机号码不正确", click(rebind, R.id.btn_confirm));
        Host.type(rebind, R.id.et_phone_number, "13900000603");
        assertEquals(rebind.getString(R.string.sms_auth_code), click(rebind, R.id.btn_confirm));
        click(rebind, R.id.btn_get_sms_auth_code);
        Host.idleUntil(() -> "验证码已发送，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        // The code is looked up under the account's current number, not under the new number being
        // bound.
        String code = BackendServer.lastSmsCode("13900000601");
        Host.type(rebind, R.id.et_sms_auth_code, code);
        click(rebind, R.id.btn_confirm);
        Host.idleUntil(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The same SMS code is used again for the second attempt after the refused number.
        Host.type(rebind, R.id.et_phone_number, "13900000602");
        click(rebind, R.id.btn_confirm);
        Host.idleUntil(rebind::isFinishing);
        assertEquals("修改绑定成功", ShadowToast.getTextOfLatestToast());

        Host.back();
        // The two backs leave the rebind and profile screens and reach the main screen.
        Host.back();
        Host.idleUntil(() -> Host.texts(main.findViewById(R.id.fl_content)).contains("13900000602"));
        main.findViewById(R.id.tv_arrow).performClick();
        ImproveUserInosActivity again = Host.next();
        assertTrue(Host.texts(again.getWindow().getDecorView()).contains("13900000602"));
    }

    /**
     * Returns the toast this click showed at once, after clearing older ones, or null when there
     * was none.
     */
    private static String click(Activity activity, int button) {
        Host.idle(20);
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}

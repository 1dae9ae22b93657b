/*
 * Robolectric end-to-end test of logging in from the mine tab against a local backend seeded with
 * one user holding a balance of 5000. It first submits a wrong password and waits for the error
 * toast, then submits the right one. It checks that the login screen finishes with RESULT_OK and
 * that the shared LoginUser reports logged in, then goes back to the main screen. There it waits
 * for the account, level and balance to appear, and for a real-name dialog whose confirm button
 * opens RealNameAuthActivity.
 */
package com.gm.gumi;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.RealNameAuthActivity;
import com.gm.gumi.ui.dialog.CommonDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 2: log in; the mine tab shows the user and asks for real-name validation. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void logsInAndTheMineTabShowsTheUser() {
        BackendServer.start();
        BackendServer.addUser("13900000201", "secret1", 5000);
        MainActivity main = Host.start();
        main.findViewById(R.id.rb_mine).performClick();
        // The pause gives the mine tab time to show its content before its login button is
        // clicked.
        Host.idle(300);
        main.findViewById(R.id.btn_login).performClick();
        LoginActivity login = Host.next();
        Host.type(login, R.id.et_name, "13900000201");
        Host.type(login, R.id.et_password, "wrong99");
        login.findViewById(R.id.btn_login).performClick();
        Host.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Host.idle(50);
        Host.type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        Host.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(LoginUser.getInstance().isLogin());
        Host.back();

        Host.idleUntil(() -> Host.texts(main.findViewById(R.id.fl_content)).contains("13900000201"));
        List<String> shown = Host.texts(main.findViewById(R.id.fl_content));
        assertTrue(shown.toString(), shown.contains("等级 1"));
        // The balance of 5000 is expected with two decimals.
        assertTrue(shown.toString(), shown.contains("5000.00"));
        Host.idleUntil(() -> realNameDialog(main) != null);
        CommonDialog dialog = realNameDialog(main);
        assertTrue(Host.texts(dialog.getView()).contains("系统检测到您还没有实名认证，请先认证"));
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(Host.next() instanceof RealNameAuthActivity);
    }

    /**
     * Returns the first CommonDialog fragment whose view exists, or null, so the polling above
     * keeps waiting until the dialog is actually shown.
     */
    private static CommonDialog realNameDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog && f.getView() != null) {
                return (CommonDialog) f;
            }
        }
        return null;
    }
}

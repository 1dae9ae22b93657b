/*
 * Robolectric test of real-name verification reached from the profile of a logged-in user. It
 * checks the validation toasts in order: an empty name, a non-Chinese name, an empty ID number,
 * then a 14-character ID number. It then submits a valid 18-character number, expects a success
 * toast and the screen to finish, and checks that the profile status flips to verified. Finally it
 * reopens the profile once the name appears on the main screen, to show the backend kept the
 * status.
 */
package com.gm.gumi;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.ui.activity.ImproveUserInosActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.RealNameAuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 5: real-name authentication from the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountRealNameTest {

    @Test
    public void validatesTheRealName() {
        BackendServer.start();
        BackendServer.addUser("13900000501", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900000501", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.tv_arrow).performClick();
        ImproveUserInosActivity profile = Host.next();
        TextView status = profile.findViewById(R.id.tv_real_name_auth_status);
        assertEquals(profile.getString(R.string.real_name_auth_n), status.getText().toString());
        profile.findViewById(R.id.ll_real_name_auth).performClick();
        RealNameAuthActivity auth = Host.next();

        assertEquals("请输入姓名", click(auth));
        Host.type(auth, R.id.et_real_name, "Zhang San");
        assertEquals("请输入中文姓名", click(auth));
        Host.type(auth, R.id.et_real_name, "张三");
        assertEquals("请输入身份证号码", click(auth));
        // Fourteen characters is too short for the 18-character ID number used next, which ends in
        // the check character X.
        Host.type(auth, R.id.et_id_number, "11010119900307");
        assertEquals("身份证号码格式不正确", click(auth));
        Host.type(auth, R.id.et_id_number, "11010119900307001X");
        click(auth);
        Host.idleUntil(auth::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        Host.back();
        assertEquals(profile.getString(R.string.real_name_auth_y), status.getText().toString());

        // the stand-in keeps it: a new look at the profile after the user info reload
        Host.back();
        Host.idleUntil(() -> Host.texts(main.findViewById(R.id.fl_content)).contains("张三"));
        main.findViewById(R.id.tv_arrow).performClick();
        ImproveUserInosActivity again = Host.next();
        assertTrue(Host.texts(again.getWindow().getDecorView()).contains(again.getString(R.string.real_name_auth_y)));
    }

    /**
     * Waits briefly, clears earlier toasts and returns only the toast raised at once by this
     * click, or null if there was none.
     */
    private static String click(Activity activity) {
        Host.idle(20);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_confirm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}

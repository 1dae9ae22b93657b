/*
 * Robolectric test that opens the profile screen of a logged-in user, checks the phone, level,
 * unverified, change and unbound labels it shows, then logs out from there. After logout it
 * expects the profile to finish and the main screen to come back and open LoginActivity. It also
 * expects the login flag, cookies, phone number and pattern-lock preferences to be cleared, the
 * home tab to be selected, and the mine tab to offer login again.
 */
package com.gm.gumi;

import android.content.Context;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.gm.gumi.kit.PersistentCookieStore;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.ImproveUserInosActivity;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 7: the profile shows the user and logs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    @Test
    public void showsTheProfileAndLogsOut() {
        BackendServer.start();
        BackendServer.addUser("13900000701", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900000701", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        // Waits until the shared LoginUser holds this account's phone, so the profile opens with
        // loaded data.
        Host.idleUntil(() -> "13900000701".equals(LoginUser.getInstance().getPhoneNumber()));
        // BaseItem(0) resets the optional and trade tabs, which must have been shown once
        for (int tab : new int[]{R.id.rb_optional, R.id.rb_trade, R.id.rb_mine}) {
            main.findViewById(tab).performClick();
            Host.idle(300);
        }
        Context app = RuntimeEnvironment.getApplication();
        // A pattern-lock entry is stored so that the later assertion proves logout empties that
        // preference file.
        app.getSharedPreferences("SP_PATTERN_LOCK", Context.MODE_PRIVATE).edit().putString("PATTERN_LOCK_PWD", "0124").commit();
        main.findViewById(R.id.tv_arrow).performClick();
        ImproveUserInosActivity profile = Host.next();
        List<String> shown = Host.texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("13900000701"));
        assertTrue(shown.toString(), shown.contains("等级 1"));
        // The labels come from string resources, so these checks follow the app's own text.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.real_name_auth_n)));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.change)));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.unbinded)));

        profile.findViewById(R.id.btn_exit).performClick();
        assertTrue(profile.isFinishing());
        assertTrue(Host.back() instanceof MainActivity);
        assertTrue(Host.next() instanceof LoginActivity);
        assertFalse(LoginUser.getInstance().isLogin());
        // No cookies may remain for the app's server host after logout.
        assertTrue(PersistentCookieStore.getInstance().getCookies("www.stock-app.example").isEmpty());
        assertNull(LoginUser.getInstance().getPhoneNumber());
        assertTrue(app.getSharedPreferences("SP_PATTERN_LOCK", Context.MODE_PRIVATE).getAll().isEmpty());
        // Logout switches the bottom bar back to the home tab.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
    }
}

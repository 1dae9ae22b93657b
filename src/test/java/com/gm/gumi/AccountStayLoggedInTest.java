/*
 * Checks that a login survives a simulated restart in two ways. The first login, with remember
 * checked, stores a value under PASSWORD in the config preferences that is not the plain password.
 * newProcess clears LoginUser's in-memory fields by reflection and empties CookieCache, so the
 * next Host.start has only stored data to work from. First the saved cookie restores the login;
 * then, with all cookies removed, the remembered password logs in and one new cookie is stored.
 */
package com.gm.gumi;

import android.content.Context;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.kit.PersistentCookieStore;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 3, job 3: a new start keeps the login, by the saved cookie or by the remembered password. */
@RunWith(RobolectricTestRunner.class)
public class AccountStayLoggedInTest {

    @Test
    public void aNewStartRestoresTheLogin() throws Exception {
        BackendServer.start();
        // The 800 balance is checked after the restart to show the profile was loaded again.
        BackendServer.addUser("13900000301", "secret1", 800);
        MainActivity main = Host.start();
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.btn_login).performClick();
        LoginActivity login = Host.next();
        Host.type(login, R.id.et_name, "13900000301");
        Host.type(login, R.id.et_password, "secret1");
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Host.idleUntil(login::isFinishing);
        Host.back();
        Host.idleUntil(() -> "13900000301".equals(LoginUser.getInstance().getUserName()));
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("PASSWORD", "");
        // The stored password must be non-empty and must differ from the plain text.
        assertFalse(stored.isEmpty());
        assertNotEquals("secret1", stored);

        // a new start: the session cookie saved by the first one logs in again
        newProcess();
        main = Host.start();
        // Login is true right after start, before any idling, so it comes from stored state alone.
        assertTrue(LoginUser.getInstance().isLogin());
        Host.idleUntil(() -> LoginUser.getInstance().getUsableMoney() == 800f);
        main.findViewById(R.id.rb_mine).performClick();
        MainActivity shown = main;
        Host.idleUntil(() -> Host.texts(shown.findViewById(R.id.fl_content)).contains("13900000301"));

        // no cookie left: the remembered password logs in by itself
        PersistentCookieStore.getInstance().removeAllCookies();
        CookieCache.getInstance().clear();
        newProcess();
        Host.start();
        Host.idleUntil(() -> LoginUser.getInstance().isLogin());
        // Exactly one cookie for the host exists after the password login.
        assertEquals(1, PersistentCookieStore.getInstance().getCookies("www.stock-app.example").size());
    }

    /** What a new process has in memory: only what the app stored. */
    private static void newProcess() throws Exception {
        // Resets fields by their names: the float usableMoney to 0f and the others to null.
        // Renaming any of these fields makes getDeclaredField throw.
        LoginUser user = LoginUser.getInstance();
        user.setLogin(false);
        for (String name : new String[]{"password", "userName", "usableMoney"}) {
            Field f = LoginUser.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(user, f.getType() == float.class ? (Object) 0f : null);
        }
        CookieCache.getInstance().clear();
    }
}

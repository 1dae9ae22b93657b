/*
 * Tests the account settings screen: the version label, the image-cache size and its clearing, and
 * logging out. The cache test writes a 2048-byte file into Glide's photo cache directory before
 * settings opens. It then computes the expected label by summing every file in that directory and
 * formatting the total as KB with two decimals. openSettings and dialog are shared with other
 * tests: the first walks from the mine tab to settings, and the second polls the fragment manager
 * until a shown dialog of the wanted type appears.
 */
package com.gm.gumi;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.AccountSettingActivity;
import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.dialog.CommonDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 4: the account settings screen (version, image cache, log out). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void showsVersionAndCacheSizeAndClearsTheCache() throws IOException {
        MainActivity main = Host.start();
        // The file is written before settings opens, so the size it shows includes these 2048
        // bytes.
        File cached = new File(Glide.getPhotoCacheDir(main), "image.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        AccountSettingActivity settings = openSettings(main);
        assertEquals("V1.0.0", text(settings, R.id.tv_current_version));
        long size = 0;
        // Other files may already be in the directory, so all of them are summed; with only this
        // file the label reads 2.00KB (2048 / 1024).
        for (File file : Glide.getPhotoCacheDir(main).listFiles()) {
            size += file.length();
        }
        // Locale.US keeps the decimal separator a dot whatever the host locale.
        assertEquals(String.format(Locale.US, "%.2fKB", size / 1024.0), text(settings, R.id.tv_cache_size));

        settings.findViewById(R.id.ll_clean_cache).performClick();
        CommonDialog ask = dialog(settings, CommonDialog.class);
        assertTrue(Host.texts(ask.getView()).contains("您确定要清除缓存吗？"));
        ask.getView().findViewById(R.id.btn_confirm).performClick();
        // The label may update after the click returns, so the test waits until it reads 0.00KB.
        Host.idleUntil(() -> "0.00KB".equals(text(settings, R.id.tv_cache_size)));
        assertFalse(cached.exists());
    }

    @Test
    public void logsOutAndTheTabsShowTheLoggedOutViews() {
        BackendServer.addUser("13900004002", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900004002", "secret1");
        AccountSettingActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_exit).performClick();
        // The login is cleared at once by the click, before any looper idling.
        assertFalse(LoginUser.getInstance().isLogin());
        // Robolectric hands out the latest start first: the login screen main opened on the event
        Intent login = Host.nextStarted();
        // After the login intent comes main's own start, and by then settings is destroyed.
        assertEquals(main, Host.next());
        assertTrue(settings.isDestroyed());
        // The login intent is launched by hand so that Back from it returns to main, which is then
        // on the home tab.
        Host.launch(LoginActivity.class, login);
        assertEquals(main, Host.back());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        // The mine tab now shows the logged-out login/register text.
        assertTrue(Host.texts(main.getWindow().getDecorView()).contains("登录/注册"));
    }

    static AccountSettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.ll_account_setting).performClick();
        return Host.next();
    }

    /** Waits for a dialog of the type to be shown by the activity. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // The one-element array lets the lambda store its match; the last matching fragment wins,
        // and it must have a view so callers can find buttons in it.
        Fragment[] found = new Fragment[1];
        Host.idleUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

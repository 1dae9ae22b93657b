/*
 * Covers app start and the bottom tabs without login, each test starting through Host.start
 * against a reset backend. After start the config URL is set and the local search-key database
 * accepts a row. Start still reaches the main screen when the config host is down. Each tab shows
 * its fragment, and the logged-out views appear with a login toast on the ranking shortcut. Two
 * quick back presses close the app.
 */
package com.gm.gumi;

import android.view.KeyEvent;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.kit.AgentUrl;
import com.gm.gumi.kit.DatabaseHolder;
import com.gm.gumi.model.entity.SearchKey;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.fragment.FinancingFragment;
import com.gm.gumi.ui.fragment.HomeFragment;
import com.gm.gumi.ui.fragment.MineFragment;
import com.gm.gumi.ui.fragment.OptionalFragment;
import com.gm.gumi.ui.fragment.TradeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 2: the app starts from its launcher to its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void startsThroughTheSplashWithTheConfigAndTheDatabase() {
        MainActivity main = Host.start();
        assertEquals("https://www.stock-app.example/", AgentUrl.getInstance().getUrl());
        DatabaseHolder.getInstance().getDaoSession().getSearchKeyDao().insert(new SearchKey(null, "600000", "浦发银行", "600000"));
        // A count of 1 after one insert shows the table was empty and writable once start
        // completed.
        assertEquals(1, DatabaseHolder.getInstance().getDaoSession().getSearchKeyDao().count());
        assertFalse(main.isFinishing());
    }

    @Test
    public void movesOnWhenTheConfigHostIsDown() {
        // The config host is marked down before start, so the launch meets the failure.
        BackendServer.setConfigDown(true);
        MainActivity main = Host.start();
        assertFalse(main.isFinishing());
    }

    @Test
    public void tabsSwitchAndShowTheLoggedOutViews() {
        MainActivity main = Host.start();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(Host.texts(main.getWindow().getDecorView()).contains("冠军榜"));
        // The tabs and fragments arrays are parallel, and ending on home leaves the main screen on
        // its first tab.
        int[] tabs = {R.id.rb_financing, R.id.rb_optional, R.id.rb_trade, R.id.rb_mine, R.id.rb_home};
        Class<?>[] fragments = {FinancingFragment.class, OptionalFragment.class, TradeFragment.class,
                MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The idle lets the tab's fragment transaction run before shown() inspects the
            // manager.
            Host.idle(200);
            assertTrue(fragments[i].isInstance(shown(main)));
        }
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        assertTrue(Host.texts(main.getWindow().getDecorView()).contains("登录/注册"));
        main.findViewById(R.id.rb_home).performClick();
        Host.idle(200);
        RecyclerView shortcuts = main.findViewById(R.id.rv_top_items);
        // Logged out, the first home shortcut only shows the not-logged-in toast instead of
        // opening a screen.
        shortcuts.getChildAt(0).performClick();
        assertEquals(main.getString(R.string.user_no_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = Host.start();
        // The first back press only shows the toast; the second comes at once, well inside two
        // seconds, and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first fragment in fl_content that is not hidden, since tabs are hidden
        // rather than removed; returns null when none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}

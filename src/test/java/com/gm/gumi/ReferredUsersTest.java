/*
 * Registers users through the share link from outside the app, then checks the referrer's user
 * list pages. The referral link is posted to as an HTML form: a post without a code sends an SMS,
 * a wrong code is refused, and eleven phones from 13900000920 to 13900000930 register with the
 * code the backend last sent. The users tab starts empty, a refresh loads ten, and an upward swipe
 * at the end of the list loads the eleventh.
 */
package com.gm.gumi;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.PopularizeForMoneyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 9, job 2: users who register through the share link are listed under "my users", ten a page. */
@RunWith(RobolectricTestRunner.class)
public class ReferredUsersTest {

    @Test
    public void usersRegisteredThroughTheShareLinkAreListedPageByPage() throws Exception {
        BackendServer.start();
        BackendServer.addUser("13900000911", "abc123", 0);
        MainActivity main = Host.startLoggedIn("13900000911", "abc123");
        main.findViewById(R.id.ll_popularize_earn_money).performClick();
        PopularizeForMoneyActivity page = Host.next();
        String link = ((TextView) page.findViewById(R.id.tv_link_address)).getText().toString();
        assertTrue(share(link, "13900000920", "", "").contains("验证码已发送"));
        assertTrue(share(link, "13900000920", "000000", "abc123").contains("短信验证码不正确"));
        for (int i = 20; i <= 30; i++) {
            String phone = "139000009" + i;
            // The first phone already got its code from the first share call, so only the later
            // phones request one before registering.
            if (i > 20) {
                share(link, phone, "", "");
            }
            assertTrue(share(link, phone, BackendServer.lastSmsCode(phone), "abc123").contains("注册成功"));
        }
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        Host.idle(300);
        // The fragment at index 1 of the activity's manager is taken as the users page after the
        // pager moves to item 1.
        View users = page.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        SwipeRefreshLayout refresh = users.findViewById(R.id.refreshLayout);
        // Reads SwipeRefreshLayout's private mListener and calls onRefresh directly, which runs
        // the same load a pull would start.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(Host.texts(list).contains("139****0920"));
        list.scrollToPosition(9);
        Host.idle(300);
        // DOWN at y 300 and UP at y 50 is an upward swipe with the list at its last item; the test
        // expects it to fetch the next page, taking the count from 10 to 11.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    /** Posts the share page's form as a browser would, returning the page it answers with. */
    private static String share(String link, String phone, String code, String password) throws Exception {
        // Sends the fields phoneNumber, code and password with a new OkHttpClient and returns the
        // reply body as text.
        FormBody form = new FormBody.Builder().add("phoneNumber", phone).add("code", code).add("password", password).build();
        return new OkHttpClient().newCall(new Request.Builder().url(link).post(form).build()).execute().body().string();
    }
}

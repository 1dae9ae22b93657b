/*
 * Drives the running app under Robolectric and checks the web screen it opens: each link must
 * start a WebActivity whose title bar and WebView URL match, the web screen must move cookies and
 * handle refresh and back, and the about-us page must reflect whether a user is logged in. The
 * `page` helper does the shared work for every link. It takes the next activity as a WebActivity,
 * checks its title and, when one is given, its URL, then goes back and returns the URL. Each link
 * test therefore clicks a control and calls `page` straight away, and control returns to the
 * screen that opened the link.
 */
package com.gm.gumi;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.ApplyForFinancingActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.WebActivity;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 9, job 3: the app's links open WebActivity with their title and URL; refresh and back. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void eachLinkOpensItsPageWithItsTitle() {
        MainActivity main = Host.start();
        RecyclerView news = main.findViewById(R.id.rv_news);
        // The list fills asynchronously, so the test waits for at least one row; `getChildAt(0)`
        // would return null on an empty list and the click would throw.
        Host.idleUntil(() -> news.getChildCount() > 0);
        news.getChildAt(0).performClick();
        page("十月A股路在何方？", "https://www.finance-app.example/#/info/id/title");

        // The financing tab has to be selected before its product list is looked up and clicked.
        main.findViewById(R.id.rb_financing).performClick();
        RecyclerView products = main.findViewById(R.id.rv_financing);
        Host.idleUntil(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick();
        ApplyForFinancingActivity apply = Host.next();
        // The capital typed here, 1000, reappears as the third path segment that the regex at the
        // protocol check expects.
        Host.type(apply, R.id.et_invest_capital, "1000");
        apply.findViewById(R.id.tv_multiple).performClick();
        Host.idle(300);
        // The loop keeps the last DialogFragment among the manager's fragments and skips any
        // others. If the dialog did not open, `times` stays null and the next line throws a
        // NullPointerException.
        DialogFragment times = null;
        for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
            times = f instanceof DialogFragment ? (DialogFragment) f : times;
        }
        ((RecyclerView) times.getDialog().findViewById(R.id.rv_times)).getChildAt(0).performClick();
        apply.findViewById(R.id.tv_financing_protocol).performClick();
        // A null URL skips the exact check because part of the protocol URL varies. The returned
        // URL is matched by pattern instead: the fixed prefix, then 1, then 1000, then a run of
        // digits, then any text, then the word stock.
        String protocol = page("股米股票操盘协议", null);
        assertTrue(protocol, protocol.matches("https://www\\.trading-app\\.example/#/protocol/1/1000/\\d+/.+/stock"));
        // This second back follows the one `page` already made. It leaves the apply screen so that
        // the next clicks reach the main screen.
        Host.back();

        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.ll_about_us).performClick();
        // No one is logged in here, so the query ends in id=null, the same as after logout in the
        // third test.
        page("关于我们", "https://www.stock-app.example/#/aboutus/us?id=null");
        main.findViewById(R.id.ll_online_customer_server).performClick();
        page("在线客服", "http://html.ecqun.com/kf/sdk/openwin.html?corpid=YOUR_CORP_ID&cstype=rand&mode=0&cskey=YOUR_CS_KEY&scheme=0");

        main.findViewById(R.id.btn_login).performClick();
        Host.next().findViewById(R.id.tv_register).performClick();
        Activity register = Host.next();
        // `links` and `ids` are parallel by index: row i is the title and URL expected from
        // `ids[i]`. The loop runs over `ids.length`, so an id without a matching row throws
        // ArrayIndexOutOfBoundsException.
        String[][] links = {{"《注册协议》", "https://portal.example/#/rgpro"}, {"《投资人声明》", "https://portal.example/#/dcpro"},
                {"《风险揭示书》", "https://portal.example/#/riskpro"}};
        int[] ids = {R.id.tv_register_protocol, R.id.tv_investor_declare, R.id.tv_risk_revelation_book};
        for (int i = 0; i < ids.length; i++) {
            register.findViewById(ids[i]).performClick();
            page(links[i][0], links[i][1]);
        }
    }

    @Test
    public void copiesCookiesRefreshesAndGoesBackInThePageHistoryFirst() throws Exception {
        // A cookie is planted for an unrelated host before the app starts. The null check after
        // the web page opens shows that opening it cleared that cookie from CookieManager.
        CookieManager.getInstance().setCookie("https://www.other.example/", "left=1");
        MainActivity main = Host.start();
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.ll_about_us).performClick();
        WebActivity web = Host.next();
        assertNull(CookieManager.getInstance().getCookie("https://www.other.example/"));
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(view);
        // Two entries are pushed: first the URL the activity loaded, then a second page. This
        // gives the WebView one step of back history for the key handling below.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("https://www.stock-app.example/#/aboutus/team");
        // Reaching 100% goes through the WebChromeClient that the activity installed; if none were
        // set, this line would throw a NullPointerException.
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private `mListener`
        // field so that a refresh can be fired without a swipe gesture. If that field were
        // renamed, this would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(web.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // After the refresh, the last loaded URL is the newest history entry, not the URL the
        // activity first loaded.
        assertEquals("https://www.stock-app.example/#/aboutus/team", shadow.getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While history has an earlier entry, the first back is consumed: it calls `goBack` once
        // and the activity stays open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no earlier entry left, the second back finishes the activity.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void aboutUsCarriesTheUsersIdAndSessionCookie() {
        // The backend is reset before the user is added, so this user is the only account.
        BackendServer.start();
        BackendServer.reset();
        // The third argument is the starting balance (WithdrawTest passes 500 and later waits for
        // a usable balance of 500); it is 0 here.
        BackendServer.addUser("13900001401", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900001401", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        // Opening the mine tab loads the user info. The test waits until the logged-in user's id
        // is known, so that the about-us URL carries it.
        Host.idleUntil(() -> "1".equals(LoginUser.getInstance().getId()));
        HttpUrl site = HttpUrl.parse("https://www.stock-app.example/");
        // The list copies the cookies already held for the host, including the login session, and
        // adds one more. Putting the whole list back keeps the session cookie, so the check below
        // can find both cookies once the web screen copies them into CookieManager.
        List<Cookie> held = new ArrayList<>(CookieCache.getInstance().getCookies(site.host()));
        held.add(Cookie.parse(site, "lang=zh-CN; Path=/"));
        CookieCache.getInstance().putCookies(site.host(), held);
        main.findViewById(R.id.ll_about_us).performClick();
        page("关于我们", "https://www.stock-app.example/#/aboutus/us?id=1");
        String cookie = CookieManager.getInstance().getCookie("https://www.stock-app.example/");
        assertTrue(cookie, cookie.contains("GUMI_SESSION=") && cookie.contains("lang=zh-CN"));

        // Logs out from the screen behind the arrow. The following back, next and back return to
        // the main screen before the mine tab is clicked again.
        main.findViewById(R.id.tv_arrow).performClick();
        Host.next().findViewById(R.id.btn_exit).performClick();
        Host.back();
        Host.next();
        Host.back();
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.ll_about_us).performClick();
        page("关于我们", "https://www.stock-app.example/#/aboutus/us?id=null");
        // `String.valueOf` turns a null cookie string into "null", so the check also passes when
        // the host has no cookies at all instead of throwing.
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie("https://www.stock-app.example/")).contains("GUMI_SESSION"));
    }

    /** Checks the WebActivity the app opened (its title and the URL its WebView loaded), closes it and returns the URL. */
    private static String page(String title, String url) {
        // The activity started by the click that precedes this call must be a WebActivity, or the
        // assignment fails with a ClassCastException.
        WebActivity web = Host.next();
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String loaded = Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        if (url != null) {
            assertEquals(url, loaded);
        }
        // Going back closes the web screen, so the caller continues on the screen that opened the
        // link.
        Host.back();
        return loaded;
    }
}

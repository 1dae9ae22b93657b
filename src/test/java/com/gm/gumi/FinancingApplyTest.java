/*
 * Works the financing application and free-trial screens, which open from rows of the financing
 * tab's list. BackendServer is reset before each test. open logs in and taps a row, then fields
 * are typed through Host. The multiple and coupon pickers are driven by pick and confirm, which
 * find the visible DialogFragment in the activity's fragment manager. Outcomes are read from
 * toasts, shown texts, the WebView's last loaded link and whether the activity is finishing.
 */
package com.gm.gumi;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import com.gm.gumi.ui.activity.ApplyForFinancingActivity;
import com.gm.gumi.ui.activity.FreeExperienceActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Issue 6 jobs 1-2: apply for financing and the free trial, from the financing tab. */
@RunWith(RobolectricTestRunner.class)
public class FinancingApplyTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void appliesByDayWithAMultipleAndACoupon() {
        // A balance of 1100 covers the 1000 capital here; the test that runs short of money uses
        // 500 instead.
        BackendServer.addUser("13900006001", "abc123", 1100);
        ApplyForFinancingActivity apply = open("13900006001", 0);
        Host.type(apply, R.id.et_invest_capital, "1000");
        // Row 1 of the multiple picker is the 5倍 choice that the shown texts then confirm.
        pick(apply, R.id.tv_multiple, 1);
        // Every listed text must appear somewhere in the visible window, and the list itself
        // serves as the failure message.
        List<String> shown = Host.texts(apply.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("5倍", "6000.00元", "5500.00元",
                "5300.00元", "7.50元/交易日", "1000.00元", "盈利全归您", "1015.00", "自动延期，最短2个交易日")));
        click(apply, R.id.tv_financing_protocol);
        WebActivity web = Host.next();
        // The protocol screen is a WebView, so the link is read from the shadow's last loaded URL.
        // Its path carries the capital 1000, the multiple 5, and the 5500.0 and 5300.0 amounts
        // shown on the form.
        String link = Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(link, link.endsWith("/1000/5/0.0015/5500.0/5300.0/stock"));
        Host.back();
        // Row 1 of the coupon picker is the 50.0 coupon, which the coupon row then displays.
        pick(apply, R.id.rl_financing_tiket, 1);
        assertTrue(Host.texts(apply.findViewById(R.id.rl_financing_tiket)).contains("管理费抵扣券 ¥50.0"));
        apply.findViewById(R.id.btn_apply).performClick();
        // The activity finishes only after the server answers, so the wait polls isFinishing
        // before the toast is checked.
        Host.idleUntil(apply::isFinishing);
        assertEquals("配资申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksCapitalMultipleAndBalance() {
        BackendServer.addUser("13900006002", "abc123", 500);
        ApplyForFinancingActivity apply = open("13900006002", 1);
        Host.type(apply, R.id.et_invest_capital, "250");
        // 250 is not a whole hundred, and the toast comes as soon as the multiple picker is asked
        // for, before any apply.
        click(apply, R.id.tv_multiple);
        assertEquals("投入资金最少为200元，且是百的整数倍", ShadowToast.getTextOfLatestToast());
        Host.type(apply, R.id.et_invest_capital, "1000");
        click(apply, R.id.btn_apply);
        // With a valid capital but no multiple chosen, apply is refused with a prompt to pick one.
        assertEquals("请选择倍数", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.tv_multiple, 0);
        apply.findViewById(R.id.btn_apply).performClick();
        // The balance answer comes from the server, so the wait polls the toast. The 500 balance
        // falls short of the 1036.00 the message reports.
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("账户可用余额不足"));
        assertEquals("账户可用余额不足，需要1036.00元，请先充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeTrialIsGrantedOnce() {
        BackendServer.addUser("13900006003", "abc123", 0);
        FreeExperienceActivity trial = open("13900006003", 2);
        click(trial, R.id.btn_next_step);
        // A balance of 0 is enough for the trial; the second request for the same user must be
        // refused.
        Host.idleUntil(() -> "申请体验成功".equals(ShadowToast.getTextOfLatestToast()));
        click(trial, R.id.btn_next_step);
        Host.idleUntil(() -> "您已申请过免费体验".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Issue 24: 确定 without a pick closes the multiple and coupon pickers; a new screen gets new pickers. */
    @Test
    public void pickersCloseOnConfirmAndBelongToTheirScreen() {
        BackendServer.addUser("13900006004", "abc123", 1100);
        ApplyForFinancingActivity apply = open("13900006004", 0);
        Host.type(apply, R.id.et_invest_capital, "1000");
        DialogFragment times = confirm(apply, R.id.tv_multiple);
        DialogFragment coupons = confirm(apply, R.id.rl_financing_tiket);
        // Confirming without a pick closes each picker and leaves the multiple field on its
        // prompt.
        assertTrue(Host.texts(apply.findViewById(R.id.tv_multiple)).contains("请选择倍数"));
        ((RecyclerView) Host.back().findViewById(R.id.rv_financing)).getChildAt(0).performClick();
        // Host.back returned the main screen, whose financing row 0 opens a second, separate
        // application screen.
        ApplyForFinancingActivity again = Host.next();
        Host.idle(500);
        Host.type(again, R.id.et_invest_capital, "1000");
        // assertNotSame compares identity, so a picker instance carried over from the first screen
        // fails.
        assertNotSame(times, confirm(again, R.id.tv_multiple));
        assertNotSame(coupons, confirm(again, R.id.rl_financing_tiket));
    }

    /** Logs in, opens the financing tab and taps one of its rows (0 by day, 1 by month, 2 free trial). */
    private static <T extends android.app.Activity> T open(String phone, int row) {
        // The password is fixed to abc123, which matches every user this class adds.
        MainActivity main = Host.startLoggedIn(phone, "abc123");
        main.findViewById(R.id.rb_financing).performClick();
        Host.idle(300);
        ((RecyclerView) main.findViewById(R.id.rv_financing)).getChildAt(row).performClick();
        // T is fixed by the caller's assignment; a wrong type fails there with a
        // ClassCastException.
        T screen = Host.next();
        Host.idle(500);
        return screen;
    }

    /** Clicks a view that opens a list dialog and taps the list's row. */
    private static void pick(ApplyForFinancingActivity apply, int opener, int row) {
        click(apply, opener);
        DialogFragment dialog = null;
        for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
            // The last visible DialogFragment in the activity's manager is the picker just opened.
            dialog = f instanceof DialogFragment && f.isVisible() ? (DialogFragment) f : dialog;
        }
        // The row to tap comes from the first RecyclerView found in the dialog's view tree.
        RecyclerView list = Host.texts(dialog.getView()).isEmpty() ? null : findList(dialog.getView());
        list.getChildAt(row).performClick();
        Host.idle(300);
    }

    /** Opens a picker, taps its 确定 and checks that it closed. */
    private static DialogFragment confirm(ApplyForFinancingActivity apply, int opener) {
        click(apply, opener);
        DialogFragment dialog = null;
        for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof DialogFragment && f.isVisible() ? (DialogFragment) f : dialog;
        }
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        Host.idle(300);
        // isAdded turns false once the dialog fragment has been dismissed and removed from its
        // manager.
        assertFalse(dialog.isAdded());
        return dialog;
    }

    /** Clicks a view and lets ButterKnife's click debounce clear. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle(300);
    }

    /**
     * Depth-first search in child order, including the view itself. Returns the first RecyclerView
     * found, or null when the tree has none.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

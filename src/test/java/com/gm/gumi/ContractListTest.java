/*
 * Drives the trade tab's two contract lists end to end against BackendServer. Contracts and an
 * entrust are created through the app's own API client. The screens are then worked by clicks,
 * scrolls, synthetic touches and direct refresh calls. Every step that waits on the network or on
 * UI timers goes through Host.idle or Host.idleUntil, which run the main looper. The helpers page,
 * dialog and shown find fragments by walking fragment managers, while pull and drag stand in for
 * the refresh and load-more gestures.
 */
package com.gm.gumi;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingListActivity;
import com.gm.gumi.ui.fragment.FinancingFragment;
import com.gm.gumi.ui.fragment.TradeFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 6 jobs 3, 5 and 7 from the list: the trade tab's contract lists, paging, add margin and settle on a row; settling the last one empties the list. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

    @Before
    public void setUp() {
        // start comes before reset so the server is running when its state is cleared; each test
        // then adds its own user and data.
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void listsPagesAndActsOnRows() throws Exception {
        BackendServer.addUser("13900006011", "abc123", 5000);
        MainActivity main = Host.startLoggedIn("13900006011", "abc123");
        // Eleven contracts is one more than the page size of 10 used below, so the list needs a
        // second page holding exactly one row.
        for (int i = 0; i < 11; i++) {
            ApiFactory.getUserApi().applyContract(json("{\"productId\":1,\"depositMoney\":200,\"isAutoAddDeposit\":false,\"couponId\":0}")).execute();
        }
        // Takes the first contract on page 1 (10 per page) of the user's contract query; its id is
        // the one the first row is expected to show.
        int id = ApiFactory.getUserApi().getCurrentUserContracts(1, 10, 2).execute().body().getResult().getData().get(0).getId();
        // Buys 100 shares of 600000 at 7.25 on that contract, then the server's price for the
        // stock is moved to 7.5 before the list is loaded.
        ApiFactory.getUserApi().applyEntrust(json("{\"contractId\":" + id + ",\"tradeType\":0,\"stockCode\":\"600000\",\"entrustPrice\":\"7.25\",\"entrustAmount\":100}")).execute();
        BackendServer.setStockPrice("600000", 7.5);
        main.findViewById(R.id.rb_trade).performClick();
        // The idle lets the trade fragment and its paged child fragments be created before page
        // looks them up.
        Host.idle(500);
        Fragment trading = page(main, 0);
        RecyclerView list = trading.getView().findViewById(R.id.recyclerView);
        // The first load shows one page, which is 10 of the 11 contracts.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        View row = list.getChildAt(0);
        assertTrue(Host.texts(row).containsAll(Arrays.asList("按天配资 3倍", "" + id, "800.00", "90.91%", "12.50")));
        // The progress bar's value is read from its private progress field by reflection.
        assertEquals(12, (int) ReflectionHelpers.getField(row.findViewById(R.id.rpb_progress), "progress"));

        // Scrolling far past the end leaves the list on its last row, so the upward drag that
        // follows reaches the layout as a load-more gesture.
        list.scrollBy(0, 100000);
        drag(trading.getView().findViewById(R.id.refreshLayout), 400, 50);
        // Load more appends page 2, whose single contract brings the count to 11.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        pull(trading.getView().findViewById(R.id.refreshLayout));
        // A refresh reloads from page 1 only, so the count falls back to 10.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Back at the top, child 0 is the first row again, and the remargin and settle buttons act
        // on it.
        list.scrollBy(0, -100000);
        Host.idle(300);
        list.getChildAt(0).findViewById(R.id.btn_remargin).performClick();
        Host.idle(300);
        ((EditText) dialog(trading).getView().findViewById(R.id.et_remargin)).setText("500");
        // dialog is called again rather than kept, because it searches the child fragments afresh
        // each time.
        dialog(trading).getView().findViewById(R.id.btn_confirm).performClick();
        // Success is known only from the latest toast, so the wait polls its text.
        Host.idleUntil(() -> "保证金追加成功".equals(ShadowToast.getTextOfLatestToast()));
        list.getChildAt(0).findViewById(R.id.btn_settle_agreement).performClick();
        Host.idle(300);
        dialog(trading).getView().findViewById(R.id.btn_confirm).performClick();
        Host.idleUntil(() -> "结算申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the settle, 10 contracts remain, so the reloaded first page is still full. The
        // wait also needs the shared LoginUser's usable money within 0.01 of 3009.16.
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10 && Math.abs(LoginUser.getInstance().getUsableMoney() - 3009.16) < 0.01);

        Fragment settled = page(main, 1);
        // The settled page is refreshed by hand so that it fetches after the settle has been made.
        pull(settled.getView().findViewById(R.id.refreshLayout));
        RecyclerView done = settled.getView().findViewById(R.id.recyclerView);
        // The one settled contract gives exactly one row.
        Host.idleUntil(() -> done.getChildCount() == 1);
        assertTrue(Host.texts(done.getChildAt(0)).containsAll(Arrays.asList("" + id, "1300.00", "25.00", "3.57")));
    }

    @Test
    public void settlingTheLastContractOffersTheFinancingTab() throws Exception {
        // The list opened below is expected to hold a single contract for this user.
        MainActivity main = TradeSteps.loggedInWithContract("13900006012");
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(300);
        main.findViewById(R.id.ll_my_trade).performClick();
        // The mine tab's entry opens the contract list as its own activity. Fragment 0 there is
        // the trading page and fragment 1 the settled page.
        MyTradingListActivity mine = Host.next();
        Fragment trading = mine.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = trading.getView().findViewById(R.id.recyclerView);
        Host.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btn_settle_agreement).performClick();
        Host.idle(300);
        dialog(trading).getView().findViewById(R.id.btn_confirm).performClick();
        // Settling the only contract empties the trading page, so its empty view turns visible.
        Host.idleUntil(() -> trading.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("您还没有操盘中配资合约哦！", ((TextView) trading.getView().findViewById(R.id.tv_msg)).getText().toString());
        Fragment settled = mine.getSupportFragmentManager().getFragments().get(1);
        assertEquals("您还没有已结算配资合约哦！", ((TextView) settled.getView().findViewById(R.id.tv_msg)).getText().toString());
        // The empty view's apply button finishes the list activity. Once Host.back resumes the
        // main screen, its visible fragment must be the financing one.
        trading.getView().findViewById(R.id.btn_apply_for_trade).performClick();
        assertTrue(mine.isFinishing());
        Host.back();
        assertTrue(shown(main) instanceof FinancingFragment);
    }

    private static RequestBody json(String text) {
        // Wraps JSON text as a UTF-8 request body for the API calls the test makes outside the UI.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        // Keeps the last visible fragment in the manager's order, or null when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown = f.isVisible() ? f : shown;
        }
        return shown;
    }

    /** The trade tab's page: 0 操盘中, 1 已结算. */
    private static Fragment page(MainActivity main, int index) {
        // Pages are indexed in the order the TradeFragment's child manager lists them.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeFragment) {
                List<Fragment> pages = f.getChildFragmentManager().getFragments();
                return pages.get(index);
            }
        }
        // Reached only when the main screen holds no TradeFragment.
        return null;
    }

    private static DialogFragment dialog(Fragment host) {
        DialogFragment dialog = null;
        // Keeps the last visible DialogFragment among the host's child fragments. Callers use its
        // view at once, so a dialog must be showing.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            dialog = f instanceof DialogFragment && f.isVisible() ? (DialogFragment) f : dialog;
        }
        return dialog;
    }

    /** The end of a pull: the swipe layout hands the refresh to its listener once its spinner has settled. */
    private static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        // Gives the reload started by onRefresh time to run; callers still wait on the exact
        // result they need.
        Host.idle(300);
    }

    /** A finger drag upwards over the list's end: load more. */
    static void drag(View view, float fromY, float toY) {
        // All four events share the down time t and x = 100, with event times 20 ms apart.
        long t = SystemClock.uptimeMillis();
        // For fromY 400 and toY 50 the ys are 400, 225, 50, 50: the finger goes down, moves up in
        // two steps and lifts where it stopped.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        // The long idle gives the load-more request time to be sent and answered.
        Host.idle(800);
    }
}

/*
 * Checks the order and deal queries. The first test fills one buy at 7.25 and leaves one at 7.24
 * pending, giving two orders and one deal in each list. It reads the lists from the contract
 * detail's 查询 page and from the trading screen's query tab, then launches the old trading screen
 * directly. The second test posts eleven orders through the API and expects the history list to
 * show ten, then eleven after a pull-up drag. rows() opens one list, waits for it, counts it and
 * goes back.
 */
package com.gm.gumi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;
import com.gm.gumi.ui.activity.MyTradingActivity_old;
import com.gm.gumi.ui.activity.TradeQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Job 4: today's and past orders and deals, from the contract's 查询 and the trading screen's 查询 tab; load-more; the old trading screen. */
@RunWith(RobolectricTestRunner.class)
public class TradeQueryTest {

    @Test
    public void ordersAndDealsShowWhatWasTraded() throws Exception {
        MainActivity main = TradeSteps.loggedInWithContract("13900007004");
        MyTradingActivity trading = TradeSteps.openTrading(main);
        // The contract id comes from the trading screen's "id" extra and is reused to launch the
        // old screen.
        int contractId = trading.getIntent().getIntExtra("id", 0);
        TradeSteps.quote(trading, "600000");
        TradeSteps.order(trading, "7.25", "1000");
        Host.idleUntil(trading::isFinishing);
        Host.back();
        MyTradingActivity pending = TradeSteps.openTrading(main);
        TradeSteps.quote(pending, "600000");
        TradeSteps.order(pending, "7.24", "500");
        Host.idleUntil(pending::isFinishing);
        Host.back();

        // The contract detail is reached from the trade tab's btn_agreement_detail, and its
        // tv_trade_quary opens the query page.
        main.findViewById(R.id.btn_agreement_detail).performClick();
        Activity agreement = Host.next();
        agreement.findViewById(R.id.tv_trade_quary).performClick();
        TradeQueryActivity query = Host.next();
        // Today's and past orders each show both orders, and today's and past deals show only the
        // filled one.
        assertEquals(2, rows(query, R.id.tv_today_delegate));
        assertEquals(1, rows(query, R.id.tv_today_deal));
        assertEquals(2, rows(query, R.id.tv_history_delegate));
        assertEquals(1, rows(query, R.id.tv_history_deal));
        Host.back();
        Host.back();

        MyTradingActivity tabs = TradeSteps.openTrading(main);
        TradeSteps.tab(tabs, R.id.rb_trade_query);
        assertEquals(1, rows(tabs, R.id.tv_today_deal));

        // The amount extra, 52750, equals 60000 − 7.25 × 1000.
        Intent old = new Intent(RuntimeEnvironment.getApplication(), MyTradingActivity_old.class)
                .putExtra("id", contractId).putExtra("amount", 52750d).putExtra("tag", 1);
        MyTradingActivity_old oldScreen = Host.launch(MyTradingActivity_old.class, old);
        // A fixed idle gives the old screen time to load its holdings before its window text is
        // read.
        Host.idle(1500);
        assertTrue(Host.texts(oldScreen.getWindow().getDecorView()).contains("浦发银行"));
    }

    @Test
    public void loadMoreShowsTheEleventhOrder() throws Exception {
        MainActivity main = TradeSteps.loggedInWithContract("13900007014");
        // The contract id is read straight from the API, since this test never opens the trading
        // screen.
        int id = ApiFactory.getUserApi().getCurrentUserContracts(1, 10, 2).execute().body().getResult().getData().get(0).getId();
        // Eleven orders are one more than the ten rows the list first shows.
        for (int i = 0; i < 11; i++) {
            ApiFactory.getUserApi().applyEntrust(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"contractId\":"
                    + id + ",\"tradeType\":0,\"stockCode\":\"600000\",\"entrustPrice\":\"7.24\",\"entrustAmount\":100}")).execute();
        }
        main.findViewById(R.id.rb_trade).performClick();
        // Waits for the trade tab to show the contract before tapping its detail button.
        Host.idleUntil(() -> main.findViewById(R.id.btn_agreement_detail) != null);
        main.findViewById(R.id.btn_agreement_detail).performClick();
        Host.next().findViewById(R.id.tv_trade_quary).performClick();
        Host.next().findViewById(R.id.tv_history_delegate).performClick();
        Activity list = Host.next();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolling to the end and then dragging the refresh layout asks for the next page.
        rows.scrollBy(0, 100000);
        ContractListTest.drag(list.findViewById(R.id.refreshLayout), 400, 50);
        Host.idleUntil(() -> rows.getAdapter().getItemCount() == 11);
    }

    /** Opens one of the four lists, counts its rows once loaded and goes back. */
    private static int rows(Activity from, int id) {
        from.findViewById(id).performClick();
        Activity list = Host.next();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // It waits for at least one child view, so it is only used on lists expected to have rows.
        Host.idleUntil(() -> rows.getChildCount() > 0);
        System.out.println(Host.texts(rows));
        // The adapter count includes rows that are not laid out on screen.
        int count = rows.getAdapter().getItemCount();
        Host.back();
        return count;
    }
}

/*
 * Tests the stock detail screen and its KLineFragment against the backend quote for code 600000.
 * One test checks the price fields and the five-level sell and buy lists. It then checks a refresh
 * after the backend price moves, and an unknown code that leaves the price blank with a toast.
 * Another test builds a quote map by hand, turns it into a Stock through Gson, and hosts the
 * fragment in a bare activity to read its book. The last test opens the buy and sell confirm
 * dialogs for a logged-in user with no contract chosen and expects the refusal toast from each.
 */
package com.gm.gumi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import com.gm.gumi.adapter.StockAdapter;
import com.gm.gumi.model.entity.Stock;
import com.gm.gumi.model.entity.StockBuySell;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.StockDetailActivity;
import com.gm.gumi.ui.fragment.KLineFragment;

import static org.junit.Assert.assertEquals;

/** Issue 5, jobs 2 and 4: the stock detail quote with its five-level book, KLineFragment's book, buy and sell. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void showsTheQuoteAndRefreshesIt() {
        MainActivity main = Host.start();
        StockDetailActivity detail = open(main, "600000");
        Host.idleUntil(() -> "浦发银行".equals(text(detail, R.id.tv_title)));
        // From the quote, price 7.25 against close 7.2 gives 7.25 − 7.2 = 0.05 and 0.05 / 7.2 =
        // 0.694%, shown as 0.69%.
        assertEquals(Arrays.asList("7.25", "0.05", "0.69%", "7.2", "7.21", "7.3", "7.18", "3.52千万", "2.55亿"),
                texts(detail, R.id.tv_price, R.id.tv_profit_loss, R.id.tv_profit_loss_percent, R.id.tv_closing_price,
                        R.id.tv_opening_price, R.id.tv_max_price, R.id.tv_min_price, R.id.tv_trading_volume,
                        R.id.tv_trading_amount));
        // The sell list runs from level 5 down to level 1 and the buy list from level 1 to level
        // 5, so their rows at index 4 are sell 1 and buy 5.
        assertEquals(Arrays.asList("卖5", "7.29"), Host.texts(detail.findViewById(R.id.rv_sale)).subList(0, 2));
        assertEquals(Arrays.asList("买1", "7.25"), Host.texts(detail.findViewById(R.id.rv_buy)).subList(0, 2));
        assertEquals("卖1 7.25 买5 7.21", row(detail, R.id.rv_sale, 4) + " " + row(detail, R.id.rv_buy, 4));

        // After the move to 7.40 the change is 0.20 and 0.20 / 7.2 = 2.777%, shown as 2.78%; the
        // price reads 7.4 while the change keeps two decimals.
        BackendServer.setStockPrice("600000", 7.40);
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        Host.idleUntil(() -> "7.4".equals(text(detail, R.id.tv_price)));
        assertEquals(Arrays.asList("0.20", "2.78%"), texts(detail, R.id.tv_profit_loss, R.id.tv_profit_loss_percent));

        StockDetailActivity unknown = open(main, "999999");
        // Nothing appears for an unknown code, so a fixed idle replaces a wait for text.
        Host.idle(1500);
        assertEquals("", text(unknown, R.id.tv_price));
        assertEquals("没有查询到股票", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kLineFragmentShowsTheBookOfItsStock() {
        Map<String, Object> quote = new LinkedHashMap<>();
        // Level i gets sell price 10 + i / 100 with count 100 × i, and buy price 10 − i / 100 with
        // count 200 × i; for example, sell 5 is 10.05 × 500 and buy 1 is 9.99 × 200.
        for (int i = 1; i <= 5; i++) {
            quote.put("sell" + i + "Price", 10 + i / 100.0);
            quote.put("sell" + i + "Count", 100 * i);
            quote.put("buy" + i + "Price", 10 - i / 100.0);
            quote.put("buy" + i + "Count", 200 * i);
        }
        KLineFragment fragment = new KLineFragment();
        Bundle args = new Bundle();
        // The Gson round trip fills Stock fields whose names match the map keys; putSerializable
        // needs Stock to be Serializable.
        args.putSerializable("OBJECT", new Gson().fromJson(new Gson().toJson(quote), Stock.class));
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the idle and
        // the reads.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.idle(200);
        assertEquals(Arrays.asList("卖5", "10.05", "500", "卖4"), Host.texts(fragment.getView().findViewById(R.id.rv_sale)).subList(0, 4));
        assertEquals(Arrays.asList("买1", "9.99", "200", "买2"), Host.texts(fragment.getView().findViewById(R.id.rv_buy)).subList(0, 4));
    }

    @Test
    public void buyAndSellSendTheEntrustAndShowTheRefusal() {
        BackendServer.addUser("13900000502", "abc12345", 10000);
        MainActivity main = Host.startLoggedIn("13900000502", "abc12345");
        StockDetailActivity detail = open(main, "600000");
        Host.idleUntil(() -> "浦发银行".equals(text(detail, R.id.tv_title)));
        // The first fragment holds the trade buttons, and its child at index 0 is taken as the
        // confirm dialog after each click.
        Fragment fragment = detail.getSupportFragmentManager().getFragments().get(0);
        // Each string joins title, code, name, price and quantity with a trailing space, matching
        // how the loop builds the shown text.
        String[] expected = {"买入确认 600000 浦发银行 7.25元 0股 ", "卖出确认 600000 浦发银行 7.25元 0股 "};
        for (int i = 0; i < 2; i++) {
            int button = i == 0 ? R.id.ll_buy : R.id.ll_sale;
            // Clearing toasts keeps the second pass from succeeding on the first pass's refusal.
            ShadowToast.reset();
            detail.findViewById(button).performClick();
            Host.idle(200);
            View dialog = fragment.getChildFragmentManager().getFragments().get(0).getView();
            String shown = "";
            for (int id : new int[] {R.id.tv_title, R.id.tv_security_code, R.id.tv_security, R.id.tv_price, R.id.tv_quantity}) {
                shown += ((TextView) dialog.findViewById(id)).getText() + " ";
            }
            assertEquals(expected[i], shown);
            dialog.findViewById(R.id.btn_confirm).performClick();
            // Confirming sends the entrust, which is refused because no contract has been chosen.
            Host.idleUntil(() -> "请先选择配资合约再交易".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    private static StockDetailActivity open(Activity from, String code) {
        // Opens the detail screen with an empty title and the stock code in the Code extra.
        return Host.launch(StockDetailActivity.class,
                new Intent(from, StockDetailActivity.class).putExtra("title", "").putExtra("Code", code));
    }

    private static String row(Activity activity, int list, int index) {
        // Reads the level from the adapter's data, not from child views, so the index maps to the
        // data row whatever rows are laid out.
        StockBuySell level = ((StockAdapter) ((RecyclerView) activity.findViewById(list)).getAdapter()).getDataSource().get(index);
        return level.getTag() + " " + level.getPrice();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity, int... ids) {
        // Returns the texts in the same order as the given ids.
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = text(activity, ids[i]);
        }
        return Arrays.asList(out);
    }
}

/*
 * Places a buy at 7.24, below the 7.25 quote, which the trading tabs list as pending (已报). It
 * checks that 1000 × 7.24 = 7240 is held back, leaving 52760 of the 60000. The pending order is
 * then cancelled from the 撤单 tab. The list must empty and the cash must return to 60000.
 */
package com.gm.gumi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a pending buy is listed under "撤单", "取消" cancels it, frees the cash and the row leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class TradeCancelTest {

    @Test
    public void cancelPendingBuyFreesCash() throws Exception {
        MainActivity main = TradeSteps.loggedInWithContract("13900007003");
        MyTradingActivity buy = TradeSteps.openTrading(main);
        TradeSteps.quote(buy, "600000");
        TradeSteps.order(buy, "7.24", "1000");
        Host.idleUntil(buy::isFinishing);
        assertEquals("买入成功", ShadowToast.getTextOfLatestToast());
        Host.back();

        MyTradingActivity trading = TradeSteps.openTrading(main);
        Host.idleUntil(() -> TradeSteps.text(trading, R.id.tv_usable_trade_amount).equals("可用资金：52760.00元"));
        // tab() returns the fragment now shown, whose view holds the pending-order list.
        View list = TradeSteps.tab(trading, R.id.rb_withdraw_delegation).getView();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> rows.getChildCount() > 0);
        assertTrue(Host.texts(rows).containsAll(java.util.Arrays.asList("买入", "浦发银行\n600000", "已报", "取消")));
        // The first row's operate button, labelled 取消, sends the cancel.
        rows.getChildAt(0).findViewById(R.id.tv_operate).performClick();
        Host.idleUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the adapter count and the empty view are checked, so the row must be gone and the
        // empty state shown.
        Host.idleUntil(() -> rows.getAdapter().getItemCount() == 0 && list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // Switching back to the buy tab reloads the usable cash.
        TradeSteps.tab(trading, R.id.rb_buy);
        Host.idleUntil(() -> TradeSteps.text(trading, R.id.tv_usable_trade_amount).equals("可用资金：60000.00元"));
    }
}

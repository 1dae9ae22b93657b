/*
 * Buys 1000 at 7.25, leaving 60000 − 7250 = 52750, then opens the sell tab and picks the holding.
 * Its 1000 sellable shares become both the maximum and the default quantity. An order of 1100 is
 * refused by the server. Selling 1000 brings the cash back to 60000 and empties the holdings list.
 */
package com.gm.gumi;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: sell a holding: its sellable amount is the maximum, more is refused by the server, the sale returns the cash. */
@RunWith(RobolectricTestRunner.class)
public class TradeSellTest {

    @Test
    public void sellHoldingReturnsCash() throws Exception {
        MainActivity main = TradeSteps.loggedInWithContract("13900007002");
        MyTradingActivity buy = TradeSteps.openTrading(main);
        TradeSteps.quote(buy, "600000");
        TradeSteps.order(buy, "7.25", "1000");
        Host.idleUntil(buy::isFinishing);
        Host.back();

        MyTradingActivity trading = TradeSteps.openTrading(main);
        TradeSteps.tab(trading, R.id.rb_sell);
        Host.idleUntil(() -> TradeSteps.text(trading, R.id.tv_usable_trade_amount).equals("可用资金：52750.00元"));
        RecyclerView holdings = trading.findViewById(R.id.rv_my_stock);
        Host.idleUntil(() -> holdings.getChildCount() > 0);
        // Clicking the holding loads its quote into the form, so this waits until the name shows
        // its code.
        holdings.getChildAt(0).performClick();
        Host.idleUntil(() -> TradeSteps.text(trading, R.id.tv_name).contains("600000"));
        assertEquals("最大可卖1000股", TradeSteps.text(trading, R.id.tv_maximum_of_buy));
        assertEquals("1000", TradeSteps.text(trading, R.id.et_quantity));

        TradeSteps.order(trading, "7.25", "1100");
        // The refusal arrives from the server, so this waits for its toast instead of asserting at
        // once.
        Host.idleUntil(() -> "可卖数量不足".equals(ShadowToast.getTextOfLatestToast()));
        TradeSteps.order(trading, "7.25", "1000");
        Host.idleUntil(trading::isFinishing);
        assertEquals("卖出成功", ShadowToast.getTextOfLatestToast());
        Host.back();

        MyTradingActivity after = TradeSteps.openTrading(main);
        Host.idleUntil(() -> TradeSteps.text(after, R.id.tv_usable_trade_amount).equals("可用资金：60000.00元"));
        // An expected count of zero would already hold before the list loads, so a fixed idle is
        // used instead of a condition.
        Host.idle(500);
        assertEquals(0, ((RecyclerView) after.findViewById(R.id.rv_my_stock)).getAdapter().getItemCount());
    }
}

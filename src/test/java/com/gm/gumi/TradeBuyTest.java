/*
 * Buys through the trading screen opened from a contract's 交易 button, for a user whose contract
 * gives 60000 to trade. The quote fills the name, order book and price, and the maximum quantity
 * is derived from cash and price. The test checks the fraction and ± buttons, the limit-price
 * toasts and a bare "." price. It then orders 2000 at 7.25 and reopens the screen to see the
 * reduced cash and the new holding.
 */
package com.gm.gumi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: buy from a contract's "交易": quote and book, ± and fractions (also on an empty or bare-point price), confirm, filled, holding and cash. */
@RunWith(RobolectricTestRunner.class)
public class TradeBuyTest {

    @Test
    public void buyFillsAtTheQuoteAndMovesHoldingAndCash() throws Exception {
        MainActivity main = TradeSteps.loggedInWithContract("13900007001");
        MyTradingActivity trading = TradeSteps.openTrading(main);
        assertEquals("可用资金：60000.00元", TradeSteps.text(trading, R.id.tv_usable_trade_amount));
        // With no quote loaded yet, lowering the price already reports the lower limit.
        TradeSteps.click(trading, R.id.iv_minus_price);
        assertEquals("不能小于跌停价", ShadowToast.getTextOfLatestToast());
        TradeSteps.quote(trading, "600000");
        assertEquals("浦发银行(600000)", TradeSteps.text(trading, R.id.tv_name));
        assertTrue(Host.texts(trading.findViewById(R.id.rv_sale)).contains("卖1"));
        assertEquals("7.25", TradeSteps.text(trading, R.id.et_current_price));
        // 60000 / 7.25 ≈ 8275, and both the quantity and the maximum show 8200, a whole number of
        // hundreds.
        assertEquals("8200", TradeSteps.text(trading, R.id.et_quantity));
        assertEquals("最大可买8200股", TradeSteps.text(trading, R.id.tv_maximum_of_buy));

        TradeSteps.click(trading, R.id.rb_one_fourth);
        // A quarter of 8200 is 2050, shown as 2000; the add button then steps by 100 to 2100.
        assertEquals("2000", TradeSteps.text(trading, R.id.et_quantity));
        TradeSteps.click(trading, R.id.iv_add_quantity);
        assertEquals("2100", TradeSteps.text(trading, R.id.et_quantity));
        Host.type(trading, R.id.et_current_price, "7.92");
        // At 7.92 a further step up is refused, and at 6.48 a step down is refused with the price
        // left unchanged.
        TradeSteps.click(trading, R.id.iv_add_price);
        assertEquals("不能大于涨停价", ShadowToast.getTextOfLatestToast());
        Host.type(trading, R.id.et_current_price, "6.48");
        TradeSteps.click(trading, R.id.iv_minus_price);
        assertEquals("不能小于跌停价", ShadowToast.getTextOfLatestToast());
        assertEquals("6.48", TradeSteps.text(trading, R.id.et_current_price));
        // A price of only "." counts as no amount chosen.
        Host.type(trading, R.id.et_current_price, ".");
        TradeSteps.click(trading, R.id.btn_buy);
        assertEquals("请选择交易金额", ShadowToast.getTextOfLatestToast());

        TradeSteps.order(trading, "7.25", "2000");
        // A successful order finishes the trading screen.
        Host.idleUntil(trading::isFinishing);
        assertEquals("买入成功", ShadowToast.getTextOfLatestToast());
        Host.back();

        MyTradingActivity again = TradeSteps.openTrading(main);
        // 2000 × 7.25 = 14500 is taken off 60000, leaving 45500, and 45500 / 7.25 ≈ 6275 gives the
        // new maximum of 6200.
        Host.idleUntil(() -> TradeSteps.text(again, R.id.tv_usable_trade_amount).equals("可用资金：45500.00元"));
        assertTrue(Host.texts(again.findViewById(R.id.rv_my_stock)).contains("浦发银行"));
        TradeSteps.quote(again, "600000");
        assertEquals("最大可买6200股", TradeSteps.text(again, R.id.tv_maximum_of_buy));
        Host.type(again, R.id.et_quantity, "100");
        // 100 is the smallest quantity, so stepping down from it is refused.
        TradeSteps.click(again, R.id.iv_minus_quantity);
        assertEquals("已达到最小数量", ShadowToast.getTextOfLatestToast());
        TradeSteps.click(again, R.id.btn_buy);
        // The confirmation dialog repeats the quantity as "100股".
        assertEquals("100股", ((TextView) TradeSteps.dialog(again).getDialog().findViewById(R.id.tv_quantity)).getText().toString());
    }
}

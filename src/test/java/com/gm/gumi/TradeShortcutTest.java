/*
 * Opens trading from the home screen's fifth shortcut, where the trading screen shows
 * FinancingAgreementSelectDialog to choose a contract. The first test cancels closing the picker,
 * picks a contract, and walks the form's validation toasts in the order the buy button reports
 * them. The second uses a user without contracts. There the picker shows its empty text,
 * confirming the close finishes the screen, and a reopened screen gets a different picker. The
 * backend is reset before each test.
 */
package com.gm.gumi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.BackendServer;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;
import com.gm.gumi.ui.dialog.FinancingAgreementSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job 1 from the home shortcut (contract picked in the dialog), then the order form's own checks (job 2). */
@RunWith(RobolectricTestRunner.class)
public class TradeShortcutTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @Test
    public void shortcutAsksForContractThenFormChecksAnswer() throws Exception {
        // This user has one contract, so the picker's list is not empty.
        MyTradingActivity trading = openTrading(TradeSteps.loggedInWithContract("13900007005"));
        FinancingAgreementSelectDialog select = picker(trading);
        select.getView().findViewById(R.id.iv_close).performClick();
        Host.idle(300);
        // Closing the picker opens a confirmation as the second fragment of its child manager;
        // cancel keeps the picker open.
        DialogFragment confirm = (DialogFragment) select.getChildFragmentManager().getFragments().get(1);
        confirm.getDialog().findViewById(R.id.btn_cancel).performClick();
        RecyclerView contracts = select.getView().findViewById(R.id.recyclerView);
        Host.idleUntil(() -> contracts.getChildCount() > 0);
        contracts.getChildAt(0).performClick();
        Host.idleUntil(() -> trading.findViewById(R.id.btn_buy) != null);
        Host.idleUntil(() -> TradeSteps.text(trading, R.id.tv_usable_trade_amount).equals("可用资金：60000.00元"));
        // Picking a contract fills the current screen and starts no other activity.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With nothing entered, the zero quantity is reported first, and with a quantity the
        // missing stock code is reported.
        TradeSteps.click(trading, R.id.btn_buy);
        assertEquals("交易数量不能为0", ShadowToast.getTextOfLatestToast());
        Host.type(trading, R.id.et_quantity, "100");
        TradeSteps.click(trading, R.id.btn_buy);
        assertEquals(trading.getString(R.string.stock_number_hint), ShadowToast.getTextOfLatestToast());
        EditText code = trading.findViewById(R.id.et_stock_number);
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入股票代码", ShadowToast.getTextOfLatestToast());
        // Four digits fail the 5~6 length check before any lookup.
        code.setText("6000");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入5~6位股票代码", ShadowToast.getTextOfLatestToast());
        code.setText("999999");
        // The idle lets the lookup for the typed code finish, so the buy reports that no such
        // stock exists.
        Host.idle(1500);
        TradeSteps.click(trading, R.id.btn_buy);
        assertEquals("没有找到代码为999999的股票", ShadowToast.getTextOfLatestToast());
        TradeSteps.quote(trading, "600000");
        // With a quote loaded, an empty quantity and then an empty price are each refused.
        Host.type(trading, R.id.et_quantity, "");
        TradeSteps.click(trading, R.id.btn_buy);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        Host.type(trading, R.id.et_quantity, "100");
        Host.type(trading, R.id.et_current_price, "");
        TradeSteps.click(trading, R.id.btn_buy);
        assertEquals("请选择交易金额", ShadowToast.getTextOfLatestToast());
    }

    /** Issue 18: the picker lists running contracts, so its empty text names that status; issue 24: a new screen gets a new picker. */
    @Test
    public void pickerWithoutRunningContractsSaysSo() {
        // Zero usable cash and no applied contract leave the picker with nothing to list.
        BackendServer.addUser("13900007006", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900007006", "secret1");
        MyTradingActivity trading = openTrading(main);
        FinancingAgreementSelectDialog select = picker(trading);
        Host.idleUntil(() -> Host.texts(select.getView()).contains("您还没有操盘中配资合约哦！"));
        select.getView().findViewById(R.id.iv_close).performClick();
        Host.idle(300);
        DialogFragment confirm = (DialogFragment) select.getChildFragmentManager().getFragments().get(1);
        // Confirming the close removes the picker and finishes the trading screen.
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        Host.idleUntil(() -> !select.isAdded());
        assertTrue(trading.isFinishing());
        Host.back();
        // The trading screen opened anew shows a different picker instance.
        assertNotSame(select, picker(openTrading(main)));
        Host.back();
    }

    /**
     * findViewHolderForAdapterPosition needs the shortcut grid laid out, hence the idle after
     * switching to the home tab; position 4 is the fifth shortcut.
     */
    private static MyTradingActivity openTrading(MainActivity main) {
        main.findViewById(R.id.rb_home).performClick();
        Host.idle(500);
        RecyclerView shortcuts = main.findViewById(R.id.rv_top_items);
        shortcuts.findViewHolderForAdapterPosition(4).itemView.performClick();
        return Host.next();
    }

    /**
     * Returns the last matching fragment, or null if the activity holds no picker.
     */
    private static FinancingAgreementSelectDialog picker(MyTradingActivity trading) {
        FinancingAgreementSelectDialog select = null;
        for (Fragment f : trading.getSupportFragmentManager().getFragments()) {
            select = f instanceof FinancingAgreementSelectDialog ? (FinancingAgreementSelectDialog) f : select;
        }
        return select;
    }
}

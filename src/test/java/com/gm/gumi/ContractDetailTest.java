/*
 * Sets up a contract through the user API, then checks the contract detail screen and its
 * more-menu. Product 2 with a 1000 deposit and a buy of 200 shares of 600000 at 7.25 costs 1450;
 * at 7.50 that is a profit of 200 × 0.25 = 50.00 on a value of 1500.00, and 7.75 makes it 100.00.
 * The screen polls the contract with a main-looper callback, and pendingPolls counts that callback
 * in the queue. The menu helper taps popup items by index: 0 withdraws profit, 1 adds margin and 2
 * settles.
 */
package com.gm.gumi;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.BackendServer;

import com.gm.gumi.model.entity.PieDataEntity;
import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.network.UserService;
import com.gm.gumi.ui.activity.FinancingAgreementActivity;
import com.gm.gumi.ui.activity.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 6 jobs 4-7 from the contract detail: figures, holdings, pie and polling; the more-menu's actions. */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailTest {

    @Test
    public void showsPollsAndRunsTheMoreMenu() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        BackendServer.addUser("13900006021", "abc123", 20000);
        MainActivity main = Host.startLoggedIn("13900006021", "abc123");
        UserService api = ApiFactory.getUserApi();
        api.applyContract(json("{\"productId\":2,\"depositMoney\":1000,\"isAutoAddDeposit\":false,\"couponId\":0}")).execute();
        // The id of the first contract returned, which the buy order then uses.
        int id = api.getCurrentUserContracts(1, 10, 2).execute().body().getResult().getData().get(0).getId();
        api.applyEntrust(json("{\"contractId\":" + id + ",\"tradeType\":0,\"stockCode\":\"600000\",\"entrustPrice\":\"7.25\",\"entrustAmount\":200}")).execute();
        BackendServer.setStockPrice("600000", 7.5);

        main.findViewById(R.id.rb_trade).performClick();
        Host.idle(500);
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        FinancingAgreementActivity detail = Host.next();
        // Waits for the polled figures to reflect the 7.50 price.
        Host.idleUntil(() -> text(detail, R.id.tv_profit_loss).equals("+50.00"));
        List<String> shown = Host.texts(detail.getWindow().getDecorView());
        // 5x on a 1000 deposit gives 5000 applied and 6000 in total; 50 profit on the 1450 cost is
        // +3.45%.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("按天配资 5倍", "(" + id + ")",
                "总操盘资金：6000.00元", "申请额：5000.00", "保证金：1000.00", "利益分配：盈利全归您", "管理费：7.50元/天",
                "浦发银行", "200", "7.50", "1500.00", "+50.00", "+3.45%")));
        // The pie's private dataList: 4550 is the 6000 total less the 1450 cost, and 1500 is the
        // holding's value at 7.50.
        List<PieDataEntity> pie = ReflectionHelpers.getField(detail.findViewById(R.id.pc_chart), "dataList");
        assertEquals(4550.0, pie.get(0).getValue(), 0.001);
        assertEquals(1500.0, pie.get(1).getValue(), 0.001);
        BackendServer.setStockPrice("600000", 7.75);
        Host.idleUntil(() -> text(detail, R.id.tv_profit_loss).equals("+100.00"));
        // Opening and leaving the buy screen three times must not stack polls: after a 1 s idle,
        // at most one may be queued.
        for (int i = 0; i < 3; i++) {
            click(detail.getWindow().getDecorView(), R.id.btn_buy);
            Host.next();
            Host.back();
        }
        Host.idle(1000);
        assertTrue(pendingPolls(detail) <= 1);

        menu(detail, 0);
        click(dialog(detail).getView(), R.id.btn_confirm);
        Host.idleUntil(() -> "利润提取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("19085.00", api.getUserInfo().execute().body().getResult().getUsableMoney());
        // After the withdrawal, the profit shown falls to +0.00.
        Host.idleUntil(() -> text(detail, R.id.tv_profit_loss).equals("+0.00"));

        menu(detail, 1);
        click(dialog(detail).getView(), R.id.btn_confirm);
        // An empty margin amount is refused at once, without a server call.
        assertEquals("请输入追加保证金金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog(detail).getView().findViewById(R.id.et_remargin)).setText("100000");
        click(dialog(detail).getView(), R.id.btn_confirm);
        // 100000 exceeds the usable balance, so the server refuses it.
        Host.idleUntil(() -> "账户可用余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The menu is opened again to retry with 500.
        menu(detail, 1);
        ((EditText) dialog(detail).getView().findViewById(R.id.et_remargin)).setText("500");
        click(dialog(detail).getView(), R.id.btn_confirm);
        Host.idleUntil(() -> "保证金追加成功".equals(ShadowToast.getTextOfLatestToast()));

        menu(detail, 2);
        click(dialog(detail).getView(), R.id.btn_confirm);
        Host.idleUntil(() -> "结算申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20085.00", api.getUserInfo().execute().body().getResult().getUsableMoney());
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The contract polls waiting in the main looper's queue: one chain keeps at most one. */
    private static int pendingPolls(FinancingAgreementActivity detail) {
        // Walks the main queue's private message list from mMessages through each next, counting
        // messages whose callback is the activity's contractLoader.
        Object loader = ReflectionHelpers.getField(detail, "contractLoader");
        int n = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            n += m.getCallback() == loader ? 1 : 0;
        }
        return n;
    }

    /** Opens the more-menu and taps its item. */
    private static void menu(Activity activity, int item) {
        click(activity.getWindow().getDecorView(), R.id.tv_more_operation);
        // The latest popup's content children are the menu items, in the order the item index
        // uses.
        ViewGroup popup = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getChildAt(item).performClick();
        Host.idle(300);
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // The last visible dialog fragment, or null if none is visible.
        DialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof DialogFragment && f.isVisible() ? (DialogFragment) f : dialog;
        }
        return dialog;
    }

    private static void click(android.view.View root, int id) {
        root.findViewById(id).performClick();
        Host.idle(300);
    }
}

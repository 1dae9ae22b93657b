/*
 * Creates one withdrawal and one top-up through the app's own forms. It then checks that the fund
 * log, top-up and withdrawal tabs each list one row, and that rows open the right detail screen.
 * Each form finishes and starts a record list; leave consumes that start without opening it, so
 * the main screen is back on top. fragment and list find a tab by class in the activity's fragment
 * manager and take its RecyclerView. A load-more drag and an autoRefresh on the log tab must both
 * leave its count at one.
 */
package com.gm.gumi;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import com.gm.gumi.ui.activity.FundDetailActivity;
import com.gm.gumi.ui.activity.FundDetailListActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.fragment.AliPayFragment;
import com.gm.gumi.ui.fragment.FundDetailFragment;
import com.gm.gumi.ui.fragment.TopUpRecordFragment;
import com.gm.gumi.ui.fragment.WithdrawCashRecordFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 4: the fund log, top-up and withdrawal lists, and the detail screen of a row. */
@RunWith(RobolectricTestRunner.class)
public class FundRecordsTest {

    @Test
    public void listsEveryMovementPagesAndOpensDetails() {
        BackendServer.start();
        BackendServer.addUser("13900008541", "secret1", 500);
        MainActivity main = Host.startLoggedIn("13900008541", "secret1");
        // A bank card is added first; its number reappears, masked, on the withdrawal's detail
        // screen.
        BankCardTest.addCard(main, 3, "6216600000001111");
        main.findViewById(R.id.btn_withdraw_cash).performClick();
        Activity withdraw = Host.next();
        // 100 is withdrawn from the 500 balance.
        Host.type(withdraw, R.id.et_amount, "100");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        leave(withdraw);
        main.findViewById(R.id.btn_top_up).performClick();
        FragmentActivity topUp = Host.next();
        topUp.findViewById(R.id.rb_ali_pay).performClick();
        Host.idle(200);
        // Choosing Alipay brings up AliPayFragment, which is found by class once the idle has let
        // it attach.
        View ali = fragment(topUp, AliPayFragment.class).getView();
        ((TextView) ali.findViewById(R.id.et_amount)).setText("50");
        ((TextView) ali.findViewById(R.id.et_your_ali_pay_id)).setText("payer@example.com");
        ali.findViewById(R.id.btn_confirm).performClick();
        leave(topUp);

        main.findViewById(R.id.ll_fund_detail).performClick();
        FundDetailListActivity records = Host.next();
        RecyclerView all = list(records, FundDetailFragment.class);
        RecyclerView topUps = list(records, TopUpRecordFragment.class);
        RecyclerView withdrawals = list(records, WithdrawCashRecordFragment.class);
        // The three tabs load over the network independently, so a single wait covers all of them
        // together.
        Host.idleUntil(() -> all.getChildCount() == 1 && topUps.getChildCount() == 1 && withdrawals.getChildCount() == 1);
        assertTrue(Host.texts(all).contains("提现冻结"));
        assertTrue(Host.texts(all).contains("-100.00"));
        assertTrue(Host.texts(topUps).contains("待审核"));
        assertTrue(Host.texts(withdrawals).contains("审核中"));
        SmartRefreshLayout pull = fragment(records, FundDetailFragment.class).getView().findViewById(R.id.refreshLayout);
        // A drag from y 400 up to y 100, in one down and one up event, asks the log tab for more.
        // With a single record, the count stays 1.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 100, 0));
        Host.idle(500);
        assertEquals(1, all.getAdapter().getItemCount());
        // A refresh reloads the tab and must not duplicate the row.
        pull.autoRefresh();
        Host.idle(500);
        assertEquals(1, all.getAdapter().getItemCount());

        // The top-up row opens FundDetailActivity, showing the 50.00 amount and the payment
        // method.
        topUps.getChildAt(0).performClick();
        FundDetailActivity detail = Host.next();
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("充值金额：50.00元"));
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("支付方式：支付宝转账"));
        Host.back();
        withdrawals.getChildAt(0).performClick();
        detail = Host.next();
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("-100.00"));
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("转入金额：100.00元"));
        // The card number shows only its first 4 and last 4 digits, so 6216600000001111 becomes
        // 6216********1111.
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("转入6216********1111账户"));
    }

    /** A form that finished and opened its record list: skip the list and close the form. */
    private static void leave(Activity form) {
        // isFinishing turns true once the form's request is accepted. nextStarted then takes the
        // record list's intent off the queue without launching it. back destroys the form and
        // resumes the screen below.
        Host.idleUntil(form::isFinishing);
        Host.nextStarted();
        Host.back();
    }

    private static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given class in manager order.
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Fails the test when the activity holds no fragment of that class.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        // Every tab's layout names its list recyclerView, so one lookup serves all three record
        // fragments.
        return fragment(activity, type).getView().findViewById(R.id.recyclerView);
    }
}

/*
 * Walks through a withdrawal from the mine tab. It checks the refusals before and after a card is
 * bound, submits a valid amount, cancels the pending request from the record list, and waits for
 * the balance to return. `open` reaches the withdraw screen from the main activity, and `submit`
 * types an amount, confirms, and checks the resulting toast.
 */
package com.gm.gumi;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.WithdrawCashActivity;
import com.gm.gumi.ui.activity.WithdrawCashRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 3: withdraw to a card, then cancel the pending withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void freezesTheAmountAndCancellingGivesItBack() {
        BackendServer.start();
        // The user starts with 500, the value the final wait expects once the withdrawal is
        // cancelled.
        BackendServer.addUser("13900008531", "secret1", 500);
        MainActivity main = Host.startLoggedIn("13900008531", "secret1");
        WithdrawCashActivity withdraw = open(main);
        // No card is bound yet. Even a valid amount is refused with the card toast, which matches
        // the backend's `withdraw`, where the card check comes before the amount check.
        submit(withdraw, "100", "请选择到账银行卡");
        Host.back();
        // The card is added through BankCardTest's flow from the main activity, and the withdraw
        // screen is then reopened so that it sees the new card.
        BankCardTest.addCard(main, 6, "6225880000004321");
        withdraw = open(main);
        // An empty amount must produce a toast equal to the amount field's hint text from the
        // string resources.
        submit(withdraw, "", withdraw.getString(R.string.withdraw_cash_amount_hint));
        submit(withdraw, "9.99", "提现金额不能小于10元");
        // A lone dot must produce the same minimum-amount toast as 9.99.
        submit(withdraw, ".", "提现金额不能小于10元");
        // 600 exceeds the starting 500, so the balance refusal is expected.
        submit(withdraw, "600", "可用余额不足");
        // 120 passes every rule: it is at least 10 and no more than 500. In the backend it moves
        // 120 from the usable balance to the frozen amount.
        Host.type(withdraw, R.id.et_amount, "120");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        Host.idleUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(withdraw.isFinishing());
        WithdrawCashRecordActivity records = Host.next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Only one withdrawal exists for this user, so exactly one row is expected, marked as
        // pending review.
        Host.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(Host.texts(list).contains("审核中"));
        list.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        Host.idle(200);
        // The confirm dialog is looked up as a child fragment of the fragment in `ll_content`,
        // because that is where the record screen hosts it.
        Fragment fragment = records.getSupportFragmentManager().findFragmentById(R.id.ll_content);
        BankCardTest.click(fragment.getChildFragmentManager(), R.id.btn_confirm);
        Host.idleUntil(() -> "撤销提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        Host.idleUntil(() -> Host.texts(list).contains("已撤销"));
        // Once cancelled, the row's cancel control is hidden, so the withdrawal cannot be
        // cancelled twice.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_cancel).getVisibility());
        Host.back();
        // Switching to home and back to mine reloads the user info. The usable balance returns to
        // 500 because cancelling adds the frozen 120 back: 380 + 120.
        main.findViewById(R.id.rb_home).performClick();
        Host.idle(200);
        main.findViewById(R.id.rb_mine).performClick();
        Host.idleUntil(() -> LoginUser.getInstance().getUsableMoney() == 500f);
    }

    private static WithdrawCashActivity open(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.btn_withdraw_cash).performClick();
        return Host.next();
    }

    private static void submit(WithdrawCashActivity withdraw, String amount, String toast) {
        Host.type(withdraw, R.id.et_amount, amount);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // The toast is read only after the idle, so `submit` also covers refusals that arrive from
        // the backend.
        Host.idle(300);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}

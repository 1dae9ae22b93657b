/*
 * Walks the quick top-up from the mine tab. Checks run in order and refuse an empty, zero or
 * lone-dot amount, a missing or short reserved phone, and a missing card, each with a toast. After
 * a card is added, submitting shows a confirm dialog inside the page's content fragment with an
 * order number. A resent SMS code replaces the first, so the old code is refused and the new one
 * credits the top-up and opens the records list. The end leaves the page right after asking for
 * another code and then idles, so the late reply arrives with the screen gone.
 */
package com.gm.gumi;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.TopUpActivity;
import com.gm.gumi.ui.activity.TopUpRecordActivity;
import com.gm.gumi.ui.dialog.ConfirmAuthTopUpDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 1: quick top-up with the bank-reserved phone's SMS code. */
@RunWith(RobolectricTestRunner.class)
public class QuickTopUpTest {

    @Test
    public void confirmsTheOrderWithItsSmsCodeAndCreditsTheBalance() {
        BackendServer.start();
        BackendServer.addUser("13900008511", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900008511", "secret1");
        TopUpActivity topUp = open(main);
        // Each row is amount, phone and expected toast. The order follows the page's checks: an
        // amount of 100 with no phone yields the phone message, and the card message comes last
        // because no card exists yet.
        String[][] refused = {{"", "", main.getString(R.string.transfer_amount_hint)}, {"0", "", main.getString(R.string.transfer_amount_hint)},
                {".", "", main.getString(R.string.transfer_amount_hint)},
                {"100", "", "请输入银行卡预留手机号"}, {"100", "1370000", "手机号不正确"}, {"100", "13700008511", "请选择银行卡"}};
        for (String[] r : refused) {
            submit(topUp, r[0], r[1]);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        Host.back();
        // After a card with bank code 2 is added, the reopened page shows that bank with the last
        // four digits 1234.
        BankCardTest.addCard(main, 2, "6217000010001234");
        topUp = open(main);
        assertEquals("中国建设银行（尾号1234）", ((TextView) topUp.findViewById(R.id.tv_bank_name)).getText().toString());
        submit(topUp, "100", "13700008511");
        Fragment quick = topUp.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The confirm dialog appears only after the order reply arrives, so dialog() is polled
        // until it returns non-null.
        Host.idleUntil(() -> dialog(quick) != null);
        assertTrue(((TextView) dialog(quick).getDialog().findViewById(R.id.tv_order_id)).getText().toString().startsWith("订单号：R"));
        // Keeps the code sent with the order, so the test can show that a resend issues a
        // different code and the old one is refused.
        String first = BackendServer.lastSmsCode("13700008511");
        BankCardTest.click(quick.getChildFragmentManager(), R.id.btn_get_sms_auth_code);
        Host.idleUntil(() -> "短信验证码已发送，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(first, BackendServer.lastSmsCode("13700008511"));
        code(quick, first);
        Host.idleUntil(() -> "短信验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        code(quick, BackendServer.lastSmsCode("13700008511"));
        Host.idleUntil(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(topUp.isFinishing());
        TopUpRecordActivity records = Host.next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(Host.texts(list).contains("+100.00"));
        assertTrue(Host.texts(list).contains("充值成功"));

        // leaving the screen while a new code is being sent
        Host.back();
        Host.back();
        topUp = open(main);
        submit(topUp, "50", "13700008511");
        Fragment again = topUp.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Host.idleUntil(() -> dialog(again) != null);
        BankCardTest.click(again.getChildFragmentManager(), R.id.btn_get_sms_auth_code);
        // Backing out right after the resend click leaves its request in flight; the 500 ms idle
        // lets the reply arrive after the page is gone.
        Host.back();
        Host.idle(500);
    }

    private static TopUpActivity open(MainActivity main) {
        // Idles after switching to the mine tab so its fragment is shown before the top-up button
        // is clicked.
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.btn_top_up).performClick();
        return Host.next();
    }

    private static void submit(TopUpActivity topUp, String amount, String phone) {
        Host.type(topUp, R.id.et_amount, amount);
        Host.type(topUp, R.id.et_phone_number, phone);
        topUp.findViewById(R.id.btn_confirm).performClick();
        // The short idle lets the validation toast or the order request start before the caller
        // checks.
        Host.idle(100);
    }

    private static DialogFragment dialog(Fragment quick) {
        // Searches the quick top-up fragment's children for the confirm dialog and returns null
        // until it has been added.
        for (Fragment f : quick.getChildFragmentManager().getFragments()) {
            if (f instanceof ConfirmAuthTopUpDialog) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static void code(Fragment quick, String code) {
        ((TextView) dialog(quick).getDialog().findViewById(R.id.et_sms_auth_code)).setText(code);
        BankCardTest.click(quick.getChildFragmentManager(), R.id.btn_confirm);
    }
}

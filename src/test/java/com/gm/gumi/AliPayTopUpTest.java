/*
 * Walks the Alipay tab of the top-up screen: saving the QR image behind a storage-permission
 * prompt, the amount and account checks, then a submitted recharge. Permission is refused once and
 * then granted through Host.answerPermissions. The submit helper fills both fields and clicks
 * confirm, and the rejected inputs are driven from a table. The accepted input finishes the screen
 * and opens the records list with one pending +50.00 row.
 */
package com.gm.gumi;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.TopUpActivity;
import com.gm.gumi.ui.activity.TopUpRecordActivity;
import com.gm.gumi.ui.fragment.AliPayFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 2: the Alipay offline top-up and saving its QR image. */
@RunWith(RobolectricTestRunner.class)
public class AliPayTopUpTest {

    @Test
    public void savesTheQrImageAndSubmitsAPendingRecharge() {
        BackendServer.start();
        BackendServer.addUser("13900008521", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900008521", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.btn_top_up).performClick();
        TopUpActivity topUp = Host.next();
        topUp.findViewById(R.id.rb_ali_pay).performClick();
        Host.idle(200);
        View ali = null;
        // Keeps the view of the last AliPayFragment found; if none was added it stays null and the
        // click below throws.
        for (Fragment f : topUp.getSupportFragmentManager().getFragments()) {
            ali = f instanceof AliPayFragment ? f.getView() : ali;
        }
        ali.findViewById(R.id.tv_save_ali_pay_qr_code).performClick();
        Host.idle(100);
        // The explanation toast appears before the permission is answered.
        assertEquals("保存图片需要您授权访问SD卡", ShadowToast.getTextOfLatestToast());
        Host.answerPermissions(false);
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        ali.findViewById(R.id.tv_save_ali_pay_qr_code).performClick();
        Host.idle(100);
        Host.answerPermissions(true);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The test passes if either of the two files is non-empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "com.gm.gumi/ali_pay_qrcode.jpg").length() > 0
                || new File(topUp.getFilesDir(), "ali_pay_qrcode.jpg").length() > 0);
        // After a save, the link text changes to the save-path string.
        assertEquals(topUp.getString(R.string.show_ali_pay_qr_code_save_path),
                ((TextView) ali.findViewById(R.id.tv_save_ali_pay_qr_code)).getText().toString());
        // Each row holds an amount, an account and the expected toast: an empty amount and '.'
        // both get the amount hint, and 50 with no account gets the account message.
        String[][] refused = {{"", "", topUp.getString(R.string.transfer_amount_hint)}, {".", "", topUp.getString(R.string.transfer_amount_hint)},
                {"50", "", "请填写您转账的支付宝账号，以便核实"}};
        for (String[] r : refused) {
            submit(ali, r[0], r[1]);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        submit(ali, "50", "payer@example.com");
        Host.idleUntil(() -> "充值申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit finishes the top-up screen and opens the records screen.
        assertTrue(topUp.isFinishing());
        TopUpRecordActivity records = Host.next();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(Host.texts(list).contains("待审核"));
        assertTrue(Host.texts(list).contains("+50.00"));
    }

    private static void submit(View ali, String amount, String account) {
        ((TextView) ali.findViewById(R.id.et_amount)).setText(amount);
        ((TextView) ali.findViewById(R.id.et_your_ali_pay_id)).setText(account);
        ali.findViewById(R.id.btn_confirm).performClick();
        Host.idle(100);
    }
}

/*
 * Tests the bank card list: the add form's number and bank checks, the form surviving recreation,
 * picking a bank from its dialog, adding two cards and unbinding one. The helpers are shared with
 * other tests: openCardList goes from the mine tab through the user page to the list and opens the
 * add form. fill types a number, picks a bank by its 1-based row and waits for the form to finish,
 * and addCard combines these and backs out to main. The click helpers search a fragment manager
 * for a dialog fragment whose dialog holds the view.
 */
package com.gm.gumi;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.gm.gumi.model.entity.LoginUser;
import com.gm.gumi.ui.activity.AddBankCardActivity;
import com.gm.gumi.ui.activity.BankCardListActivity;
import com.gm.gumi.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 5: the bank card list, adding a card through its form, unbinding one. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void addsCardsWithTheFormChecksAndUnbindsOne() {
        BackendServer.start();
        BackendServer.addUser("13900008501", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900008501", "secret1");
        BankCardListActivity list = openCardList(main);
        AddBankCardActivity add = Host.next();
        // Number checks: empty, 11 digits and 23 digits fall outside 12-22; a 12-digit number
        // passes, so the bank check fails next.
        String[][] refused = {{"", "请输入银行卡号"}, {"12345678901", "请输入12-22位的银行卡号"},
                {"12345678901234567890123", "请输入12-22位的银行卡号"}, {"123456789012", "请选择银行"}};
        for (String[] r : refused) {
            Host.type(add, R.id.et_bank_number, r[0]);
            add.findViewById(R.id.btn_confirm).performClick();
            Host.idle(100);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        // Toasts are cleared so the next assertion cannot match an earlier toast.
        ShadowToast.reset();
        add = Host.recreate();
        // After recreation, the form container holds exactly one child, and no bank is selected
        // yet.
        assertEquals(1, ((ViewGroup) add.findViewById(R.id.rl_fragment)).getChildCount());
        add.findViewById(R.id.btn_confirm).performClick();
        Host.idle(100);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_select_bank_name).performClick();
        Host.idle(200);
        FragmentManager picker = add.getSupportFragmentManager().findFragmentById(R.id.rl_fragment).getChildFragmentManager();
        // Confirm in the picker with nothing chosen must close it.
        click(picker, R.id.btn_confirm);
        Host.idle(200);
        assertTrue("issue 24: 确定 closes the bank picker", picker.getFragments().isEmpty());
        fill(add, 1, "6222020200001234");
        Host.back();
        // Back to the list, which must now show the first card.
        Host.idleUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        list.findViewById(R.id.btn_add).performClick();
        fill(Host.next(), 4, "6222020200005678");
        Host.back();
        Host.idleUntil(() -> rows(list).getAdapter().getItemCount() == 2);
        assertTrue(Host.texts(rows(list)).contains("中国农业银行"));
        // Deleting the first row asks for confirmation in a dialog on the list; afterwards one
        // card remains both in the list and in LoginUser.
        rows(list).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Host.idle(200);
        click(list, R.id.btn_confirm);
        Host.idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals(1, LoginUser.getInstance().getUserBanks().size());
    }

    /** Adds a card through the app's screens and comes back to the main screen. */
    static void addCard(MainActivity main, int bankId, String number) {
        BankCardListActivity list = openCardList(main);
        // The count is taken first, so the wait below ends only when the new row is shown.
        int before = rows(list).getAdapter().getItemCount();
        fill(Host.next(), bankId, number);
        Host.back();
        Host.idleUntil(() -> rows(list).getAdapter().getItemCount() == before + 1);
        // Two backs leave the card list and the user page, returning to main.
        Host.back();
        Host.back();
    }

    /** From the mine tab through the user page to the card list; leaves the add form open. */
    static BankCardListActivity openCardList(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.tv_arrow).performClick();
        Host.<Activity>next().findViewById(R.id.ll_banck_card).performClick();
        BankCardListActivity list = Host.next();
        list.findViewById(R.id.btn_add).performClick();
        return list;
    }

    /** Fills the add form with a bank (1..16) and number, submits it and waits for it to close. */
    static void fill(AddBankCardActivity add, int bankId, String number) {
        Host.type(add, R.id.et_bank_number, number);
        pickBank(add, bankId);
        add.findViewById(R.id.btn_confirm).performClick();
        Host.idleUntil(add::isFinishing);
    }

    /** Picks a bank (1..16) in the card form's bank list. */
    static void pickBank(FragmentActivity add, int bankId) {
        add.findViewById(R.id.tv_select_bank_name).performClick();
        Host.idle(200);
        Fragment form = add.getSupportFragmentManager().findFragmentById(R.id.rl_fragment);
        DialogFragment dialog = (DialogFragment) form.getChildFragmentManager().getFragments().get(0);
        RecyclerView banks = dialog.getDialog().findViewById(R.id.rv_times);
        // The row index is bankId - 1, so bank 1 is the first child of the list.
        banks.getChildAt(bankId - 1).performClick();
    }

    static RecyclerView rows(FragmentActivity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /** Clicks a view of the shown dialog fragment of an activity. */
    static void click(FragmentActivity activity, int id) {
        click(activity.getSupportFragmentManager(), id);
    }

    /** Clicks a view of a shown dialog fragment of a fragment manager. */
    static void click(FragmentManager manager, int id) {
        // The first dialog fragment whose dialog has the view gets the click; if none has it, an
        // AssertionError is thrown.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog with that view");
    }
}

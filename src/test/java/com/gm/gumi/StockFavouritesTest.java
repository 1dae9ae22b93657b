/*
 * Drives the favourites tab of MainActivity under Robolectric against a local BackendServer. It
 * first checks the logged-out message, then logs in a new user and works through the tab. It adds
 * stocks by searching in the tab or through SearchActivity and StockDetailActivity, and removes
 * them with a row's button or a long click. Toasts and list child counts confirm each step. The
 * helpers find the tab fragment, fire the keyboard search action on the key field, and press the
 * confirm button of whichever child dialog shows a given message.
 */
package com.gm.gumi;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.StockDetailActivity;
import com.gm.gumi.ui.fragment.OptionalFragment;

import static org.junit.Assert.assertEquals;

/** Issue 5, job 3: favourites in the optional tab, added by search or from the stock detail, removed by a row. */
@RunWith(RobolectricTestRunner.class)
public class StockFavouritesTest {

    @Test
    public void listsAddsAndRemovesFavourites() {
        // The backend is started and reset before the first activity, so the test begins from a
        // known server state.
        BackendServer.start();
        BackendServer.reset();
        MainActivity main = Host.start();
        main.findViewById(R.id.rb_optional).performClick();
        Host.idle(200);
        // Logged out, the tab's message view shows the user_no_login text instead of a list.
        assertEquals(main.getString(R.string.user_no_login), text(main, R.id.tv_msg));

        BackendServer.addUser("13900000501", "abc12345", 10000);
        // A fresh logged-in MainActivity replaces the logged-out one, so `main` is reassigned
        // here.
        main = Host.startLoggedIn("13900000501", "abc12345");
        main.findViewById(R.id.rb_optional).performClick();
        Host.idle(200);
        // Lambdas may only capture effectively final locals, and `main` was reassigned, so the
        // waits below capture this copy.
        MainActivity m = main;
        // Waits until the list request has returned empty for this new user.
        Host.idleUntil(() -> m.getString(R.string.list_no_data).equals(text(m, R.id.tv_msg)));
        OptionalFragment optional = optional(main);
        RecyclerView list = main.findViewById(R.id.rv_stock);

        // These length checks are asserted with no idling, so they run on the device before any
        // request: 4 digits gives the 5~6 message and 5 digits the 6-digit one.
        search(main, "1234");
        assertEquals("请输入5~6位股票代码", ShadowToast.getTextOfLatestToast());
        search(main, "12345");
        assertEquals("请输入6位股票代码", ShadowToast.getTextOfLatestToast());
        // An unknown code is only known after the server answers, so this waits for its toast.
        search(main, "999999");
        Host.idleUntil(() -> "没有查询到股票".equals(ShadowToast.getTextOfLatestToast()));

        search(main, "600000");
        Host.idleUntil(() -> m.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);
        View panel = optional.getView().findViewById(R.id.ll_search_result);
        // The first three texts in the result panel are name, code and price.
        assertEquals(Arrays.asList("浦发银行", "600000", "7.25"), Host.texts(panel).subList(0, 3));
        // An invalid search must leave an existing result panel visible.
        search(main, "12345");
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.tv_operate).performClick();
        // The add goes through the server, so this waits for the list to grow to one row.
        Host.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("浦发银行", "600000", "7.25"), Host.texts(list.getChildAt(0)).subList(0, 3));

        search(main, "600000");
        Host.idleUntil(() -> m.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.tv_operate).performClick();
        // Adding the same code again is refused with a toast instead of creating a second row.
        Host.idleUntil(() -> "该股票已在自选股中".equals(ShadowToast.getTextOfLatestToast()));

        list.getChildAt(0).findViewById(R.id.tv_operate).performClick();
        // The delete confirmation lives in the tab fragment's child fragment manager, not the
        // activity's.
        confirm(optional.getChildFragmentManager(), "您确定要删除吗？");
        Host.idleUntil(() -> list.getChildCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // iv_add opens SearchActivity, and searching there opens StockDetailActivity for the code.
        main.findViewById(R.id.iv_add).performClick();
        search(Host.next(), "600036");
        StockDetailActivity detail = Host.next();
        detail.findViewById(R.id.ll_optional).performClick();
        // On the detail screen, the confirmation is a child of the activity's first fragment.
        confirm(detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(),
                "您确定要添加此股到自选股中吗？");
        Host.idleUntil(() -> "已添加到自选股".equals(ShadowToast.getTextOfLatestToast()));
        // Two backs leave the detail and search screens, and the tab reloads to show the stock
        // added there.
        Host.back();
        Host.back();
        Host.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("招商银行", Host.texts(list.getChildAt(0)).get(0));

        // A long click on a row offers the same delete confirmation as its button.
        list.getChildAt(0).performLongClick();
        confirm(optional.getChildFragmentManager(), "您确定要删除吗？");
        Host.idleUntil(() -> list.getChildCount() == 0);
    }

    /**
     * Returns the first OptionalFragment attached to the activity, or fails the test if none is
     * attached.
     */
    private static OptionalFragment optional(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OptionalFragment) {
                return (OptionalFragment) fragment;
            }
        }
        throw new AssertionError("no optional tab");
    }

    /**
     * Sets the code, makes the field the focused view (also in Robolectric's shadow), and fires
     * IME_ACTION_SEARCH as the keyboard's search key would.
     */
    private static void search(Activity main, String code) {
        TextView key = main.findViewById(R.id.et_key);
        key.setText(code);
        key.requestFocus();
        Shadows.shadowOf(main).setCurrentFocus(key);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Presses the confirm button of the dialog that shows the message. */
    private static void confirm(FragmentManager manager, String message) {
        // Idles first so that the dialog opened by the preceding click is attached and shown
        // before its text is read.
        Host.idle(200);
        for (Fragment fragment : manager.getFragments()) {
            View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            if (Host.texts(root).contains(message)) {
                root.findViewById(R.id.btn_confirm).performClick();
                return;
            }
        }
        // No dialog in the manager showed the message.
        throw new AssertionError("no dialog: " + message);
    }

    /**
     * Casts the view to TextView, so the id must name a text view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Exercises SearchActivity: autocomplete suggestions as the key grows, the 6-digit check, and
 * opening StockDetailActivity with the code in the "Code" extra. It also covers the recent-search
 * list backed by the SearchKey table. One search followed by seven more leaves six stored rows
 * with the first code gone. A suggestion picked twice is recorded twice.
 */
package com.gm.gumi;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.gm.gumi.kit.DatabaseHolder;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.SearchActivity;
import com.gm.gumi.ui.activity.StockDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5, job 1: search by code, the SEARCH_KEY history and its grids. */
@RunWith(RobolectricTestRunner.class)
public class StockSearchTest {

    @Test
    public void searchSavesTheCodeAndOpensTheDetail() {
        MainActivity main = Host.start();
        main.findViewById(R.id.rb_optional).performClick();
        Host.idle(200);
        main.findViewById(R.id.iv_add).performClick();
        SearchActivity search = Host.next();
        AutoCompleteTextView key = search.findViewById(R.id.et_key);
        // Each text change is followed by an idle so the suggestion lookup can fill the adapter
        // before the next check.
        key.setText("60");
        Host.idle(300);
        key.setText("600");
        Host.idle(300);
        assertEquals(5, key.getAdapter().getCount());
        assertEquals("600000550", key.getAdapter().getItem(0));

        // Five digits are refused with a toast, and no detail screen opens.
        search(search, "60000");
        assertEquals("请输入6位股票代码", ShadowToast.getTextOfLatestToast());

        search(search, "600000");
        StockDetailActivity detail = Host.next();
        assertEquals("600000", detail.getIntent().getStringExtra("Code"));
        // The detail screen loads its quote asynchronously, so this waits for the stock name to
        // appear anywhere in its window.
        Host.idleUntil(() -> Host.texts(detail.getWindow().getDecorView()).contains("浦发银行"));
        Host.back();

        RecyclerView recent = search.findViewById(R.id.rv_recent_search);
        // The recent list's first row is the code just searched, and clicking it opens the detail
        // again with that code.
        assertEquals("600000", Host.texts(recent).get(0));
        recent.getChildAt(0).performClick();
        assertEquals("600000", Host.<StockDetailActivity>next().getIntent().getStringExtra("Code"));
        Host.back();

        // With 600000 plus 600001 to 600007 there have been 8 searches, yet the table holds 6
        // rows: 600007 is kept and 600000 has been dropped.
        for (int i = 1; i <= 7; i++) {
            search(search, "60000" + i);
            Host.next();
            Host.back();
        }
        assertEquals(6, DatabaseHolder.getInstance().getDaoSession().getSearchKeyDao().count());
        assertTrue(Host.texts(recent).contains("600007"));
        assertTrue(!Host.texts(recent).contains("600000"));

        for (int i = 0; i < 2; i++) {
            // A suggestion is picked by asking the adapter for its row view and clicking it.
            key.getAdapter().getView(0, null, (ViewGroup) key.getParent()).performClick();
            assertEquals("000550", Host.<StockDetailActivity>next().getIntent().getStringExtra("Code"));
            Host.back();
        }
        // The same code picked twice gives two entries, and the assertion expects them at
        // positions 4 and 5 of the six rows.
        assertEquals(java.util.Arrays.asList("000550", "000550"), Host.texts(recent).subList(4, 6));
    }

    /**
     * Same search trigger as in the favourites test, typed for SearchActivity.
     */
    private static void search(SearchActivity search, String code) {
        AutoCompleteTextView key = search.findViewById(R.id.et_key);
        key.setText(code);
        key.requestFocus();
        Shadows.shadowOf(search).setCurrentFocus(key);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}

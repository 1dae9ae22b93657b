/*
 * Checks the coupon screen's three tabs and its use button against BackendServer, with coupons
 * spent through the app's API client rather than the UI. One coupon is applied to a contract
 * before the screen is opened from the mine tab. After that, the test expects one coupon in each
 * of the first two tabs and none in the third. Use returns to the main screen on the financing
 * tab. The screen is then reopened, the last listed coupon is spent behind its back, and a refresh
 * must empty that tab.
 */
package com.gm.gumi;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.util.List;

import backend.BackendServer;

import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.network.UserService;
import com.gm.gumi.ui.activity.CouponListActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.fragment.FinancingFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 6: the coupon tabs and "use" on an unused coupon (issue 18: it opens the financing tab); a refresh empties a tab whose coupons are gone. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void listsTheTabsAndUseOpensTheFinancingTab() throws Exception {
        BackendServer.start();
        BackendServer.addUser("13900008561", "secret1", 5000);
        MainActivity main = Host.startLoggedIn("13900008561", "secret1");
        UserService api = ApiFactory.getUserApi();
        // The first coupon listed by getUserCoupons(1) is spent on a 1000 contract before the
        // coupon screen exists.
        int couponId = api.getUserCoupons(1).execute().body().getResult().get(0).getId();
        api.applyContract(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"productId\":1,\"depositMoney\":1000,\"isAutoAddDeposit\":false,\"couponId\":" + couponId + "}")).execute();
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.ll_discount_coupon).performClick();
        CouponListActivity coupons = Host.next();
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        // One fragment per tab, used below as unused, used and expired in that order.
        assertEquals(3, tabs.size());
        RecyclerView unused = tabs.get(0).getView().findViewById(R.id.rv_discount_coupon);
        // Each tab loads over the network, so the test waits for the rows to appear before reading
        // their texts.
        Host.idleUntil(() -> unused.getChildCount() == 1);
        assertTrue(Host.texts(unused).contains("每次抵扣20.00元"));
        assertTrue(Host.texts(unused).contains("立即使用"));
        RecyclerView used = tabs.get(1).getView().findViewById(R.id.rv_discount_coupon);
        Host.idleUntil(() -> used.getChildCount() == 1);
        assertTrue(Host.texts(used).contains("每次抵扣50.00元"));
        View expired = tabs.get(2).getView();
        // The third tab has no coupons, so it shows its empty view and its adapter holds 0 items.
        Host.idleUntil(() -> expired.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) expired.findViewById(R.id.rv_discount_coupon)).getAdapter().getItemCount());
        // Use finishes the coupon screen. After Host.back, the main screen must have the financing
        // button checked and the FinancingFragment visible.
        unused.getChildAt(0).findViewById(R.id.btn_use).performClick();
        assertTrue(coupons.isFinishing());
        Host.back();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_financing)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FinancingFragment && f.isVisible()));

        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.ll_discount_coupon).performClick();
        // The explicit type argument is needed because next is called inside a chain, where no
        // assignment fixes T.
        View left = Host.<CouponListActivity>next().getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView last = left.findViewById(R.id.rv_discount_coupon);
        Host.idleUntil(() -> last.getChildCount() == 1);
        // This coupon is spent through the API while the screen still shows it, so only a refresh
        // can reveal the change.
        int lastId = api.getUserCoupons(1).execute().body().getResult().get(0).getId();
        api.applyContract(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"productId\":1,\"depositMoney\":1000,\"isAutoAddDeposit\":false,\"couponId\":" + lastId + "}")).execute();
        ((SmartRefreshLayout) left.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh reloads the tab. With no coupon left, it must show the empty view and drop
        // the old row from the adapter.
        Host.idleUntil(() -> left.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, last.getAdapter().getItemCount());
    }
}

package com.gm.gumi;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import com.gm.gumi.event.MessageEvent;
import com.gm.gumi.ui.activity.CouponListActivity;
import com.gm.gumi.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8, job 6: the coupon tabs and "use" on an unused coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    @Test
    public void listsTheTabsAndUsePostsTheEventAndCloses() {
        BackendServer.start();
        BackendServer.addUser("13900008561", "secret1", 0);
        MainActivity main = Host.startLoggedIn("13900008561", "secret1");
        main.findViewById(R.id.rb_mine).performClick();
        Host.idle(200);
        main.findViewById(R.id.ll_discount_coupon).performClick();
        CouponListActivity coupons = Host.next();
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        RecyclerView unused = tabs.get(0).getView().findViewById(R.id.rv_discount_coupon);
        Host.idleUntil(() -> unused.getChildCount() == 2);
        assertTrue(Host.texts(unused).contains("每次抵扣50.00元"));
        assertTrue(Host.texts(unused).contains("立即使用"));
        for (int i = 1; i < 3; i++) {
            View page = tabs.get(i).getView();
            Host.idleUntil(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_discount_coupon)).getAdapter().getItemCount());
        }
        EventBus.getDefault().register(this);
        unused.getChildAt(0).findViewById(R.id.btn_use).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());
        assertEquals(1, (int) events.get(0));
        assertTrue(coupons.isFinishing());
    }
}

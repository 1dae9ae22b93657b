/*
 * Drives the monthly ranking end to end against the in-process backend. One user funded with 5000
 * opens two contracts of 1000 through the API. The test buys 500 shares at 7.25 in one of them,
 * then lets the backend move that stock to 7.5. It opens the first home shortcut, waits until the
 * ranking list holds two rows, and checks each row's rank, masked phone, profit and profit rate.
 */
package com.gm.gumi;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

import com.gm.gumi.network.ApiFactory;
import com.gm.gumi.network.UserService;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MothMatchRankingActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

/** Issue 6 job 8: the monthly ranking (冠军榜) lists this month's contracts by profit. */
@RunWith(RobolectricTestRunner.class)
public class MonthRankingTest {

    @Test
    public void ranksThisMonthsContractsByProfit() throws Exception {
        // The reset follows the start so that the ranking sees only the user and contracts this
        // test creates.
        BackendServer.start();
        BackendServer.reset();
        BackendServer.addUser("13900006031", "abc123", 5000);
        MainActivity main = Host.startLoggedIn("13900006031", "abc123");
        UserService api = ApiFactory.getUserApi();
        for (int i = 0; i < 2; i++) {
            api.applyContract(json("{\"productId\":1,\"depositMoney\":1000,\"isAutoAddDeposit\":false,\"couponId\":0}")).execute();
        }
        // Takes the second entry of the first page of the user's contracts; only that contract
        // receives the buy below, so only it gains profit.
        int first = api.getCurrentUserContracts(1, 10, 2).execute().body().getResult().getData().get(1).getId();
        api.applyEntrust(json("{\"contractId\":" + first + ",\"tradeType\":0,\"stockCode\":\"600000\",\"entrustPrice\":\"7.25\",\"entrustAmount\":500}")).execute();
        // Worked number: 500 × (7.5 − 7.25) = 125.00 profit, and 125 / 1000 deposit = 12.50%,
        // which the first row expects; the other contract holds nothing and shows 0.00 and 0.00%.
        BackendServer.setStockPrice("600000", 7.5);

        main.findViewById(R.id.rb_home).performClick();
        Host.idle(300);
        ((RecyclerView) main.findViewById(R.id.rv_top_items)).getChildAt(0).performClick();
        MothMatchRankingActivity ranking = Host.next();
        RecyclerView list = ranking.findViewById(R.id.recyclerView);
        // The ranking loads asynchronously, so the test waits for both rows before reading them.
        Host.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("1", "139****6031", "125.00", "12.50%"), Host.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("2", "139****6031", "0.00", "0.00%"), Host.texts(list.getChildAt(1)));
    }

    private static RequestBody json(String text) {
        // Wraps the given text as a UTF-8 JSON body for the API calls that take a RequestBody.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }
}

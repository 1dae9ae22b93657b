package com.gm.gumi;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.MyTradingActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import okhttp3.Cookie;

/** Steps the trading tests share: a logged-in user with a contract, the trading screen, an order. */
final class TradeSteps {

    private TradeSteps() {
    }

    /**
     * Logs in (usable 100000) and applies for a 5x contract with 10000 deposit (60000 to trade).
     * The apply screen is issue 6's; this posts ApplyContract as that screen does, with the app's session cookie.
     */
    static MainActivity loggedInWithContract(String phone) throws Exception {
        BackendServer.addUser(phone, "abc12345", 100000);
        MainActivity main = Host.startLoggedIn(phone, "abc12345");
        StringBuilder cookies = new StringBuilder();
        for (Cookie c : CookieCache.getInstance().getCookies("www.stock-app.example")) {
            cookies.append(c.name()).append('=').append(c.value()).append("; ");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL("https://www.stock-app.example/api/services/app/trading/ApplyContract").openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        conn.setRequestProperty("Cookie", cookies.toString());
        try (OutputStream out = conn.getOutputStream()) {
            out.write("{\"productId\":2,\"depositMoney\":10000,\"isAutoAddDeposit\":false,\"couponId\":0}".getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!answer.contains("\"errors\":[]")) {
            throw new AssertionError(answer);
        }
        return main;
    }

    /** The trade tab's first running contract, its "交易" button. */
    static MyTradingActivity openTrading(MainActivity main) {
        main.findViewById(R.id.rb_trade).performClick();
        Host.idleUntil(() -> main.findViewById(R.id.btn_trade) != null);
        main.findViewById(R.id.btn_trade).performClick();
        return Host.next();
    }

    /** Types a code and waits for its quote. */
    static void quote(Activity a, String code) {
        Host.type(a, R.id.et_stock_number, code);
        Host.idleUntil(() -> text(a, R.id.tv_name).contains(code));
    }

    /** Sets price and quantity, taps the order button and confirms in the dialog. */
    static void order(FragmentActivity a, String price, String quantity) {
        Host.type(a, R.id.et_current_price, price);
        Host.type(a, R.id.et_quantity, quantity);
        click(a, R.id.btn_buy);
        dialog(a).getDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** Opens a top-level tab of the trading screen and idles for its first answers. */
    static Fragment tab(MyTradingActivity a, int id) {
        a.findViewById(id).performClick();
        Host.idle(1000);
        return a.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
    }

    /** The dialog a fragment of the activity shows (the order confirmation). */
    static DialogFragment dialog(FragmentActivity a) {
        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
        for (Fragment f : shown.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(R.id.btn_confirm) != null) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce re-enables clicks there). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.idle(100);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

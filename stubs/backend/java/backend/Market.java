// Backend stand-in: the stock table from data/stocks.csv and the quotes (five-level book) computed from it.
package backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class Market {

    static class Stock {
        String code;
        String name;
        double close;
        double open;
        double high;
        double low;
        double price;
        double volume;
        double turnover;

        String market() {
            return code.startsWith("6") ? "SH" : "SZ";
        }

        double limitUp() {
            return Api.round2(close * 1.1);
        }

        double limitDown() {
            return Api.round2(close * 0.9);
        }

        /** The ask (sell1) and the bid (buy1) are both the last price; the other levels step 0.01 away. */
        double ask() {
            return price;
        }

        double bid() {
            return price;
        }
    }

    final Map<String, Stock> stocks = new LinkedHashMap<>();

    Market() {
        String dir = System.getProperty("stub.data", "stubs/backend/data");
        File file = new File(dir, "stocks.csv");
        try (InputStream in = file.isFile() ? new FileInputStream(file)
                : Market.class.getResourceAsStream("/stocks.csv")) {
            if (in == null) {
                throw new IllegalStateException("stocks.csv not found in " + file.getAbsolutePath());
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",");
                Stock s = new Stock();
                s.code = f[0];
                s.name = f[1];
                s.close = Double.parseDouble(f[2]);
                s.open = Double.parseDouble(f[3]);
                s.high = Double.parseDouble(f[4]);
                s.low = Double.parseDouble(f[5]);
                s.price = Double.parseDouble(f[6]);
                s.volume = Double.parseDouble(f[7]);
                s.turnover = Double.parseDouble(f[8]);
                stocks.put(s.code, s);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Stock get(String code) {
        return code == null ? null : stocks.get(code.trim());
    }

    void setPrice(String code, double price) {
        Stock s = stocks.get(code);
        s.price = Api.round2(Math.max(s.limitDown(), Math.min(s.limitUp(), price)));
        s.high = Math.max(s.high, s.price);
        s.low = Math.min(s.low, s.price);
    }

    /** A fill adds to the day's volume and turnover. */
    void trade(Stock s, int amount, double money) {
        s.volume += amount;
        s.turnover += money;
    }

    /** The getQuote result: the app's Stock model, field names as keys. */
    Map<String, Object> quote(Stock s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(s.code));
        m.put("name", s.name);
        m.put("pinyin", null);
        m.put("stockMarket", s.market());
        m.put("isTradable", true);
        m.put("tradable", true);
        m.put("tradeStatus", 1);
        m.put("updateMode", 0);
        m.put("remark", "");
        m.put("closePrice", s.close);
        m.put("currentPrice", s.price);
        m.put("openPrice", s.open);
        m.put("code", s.code);
        m.put("minPrice", s.low);
        m.put("maxPrice", s.high);
        m.put("dealCount", Math.round(s.volume));
        m.put("dealMoney", Math.round(s.turnover));
        // The book is built from the last price alone, with levels 0.01 apart and capped at the
        // limits, unlike a book built from orders: with a close of 10.00 and a price of 11.00 (the
        // limit up), all five sell prices are 11.00.
        for (int i = 1; i <= 5; i++) {
            m.put("buy" + i + "Price", Math.max(s.limitDown(), Api.round2(s.bid() - 0.01 * (i - 1))));
        }
        for (int i = 1; i <= 5; i++) {
            m.put("buy" + i + "Count", count(s, "b" + i));
        }
        for (int i = 1; i <= 5; i++) {
            m.put("sell" + i + "Price", Math.min(s.limitUp(), Api.round2(s.ask() + 0.01 * (i - 1))));
        }
        for (int i = 1; i <= 5; i++) {
            m.put("sell" + i + "Count", count(s, "s" + i));
        }
        m.put("dataTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return m;
    }

    /** Book sizes in lots, fixed per stock and level, moved by the price. */
    private int count(Stock s, String level) {
        // The sizes come from the code, the level and the price in cents, not from any order, so
        // an order placed through the stub shows in them only if it moves the price.
        return Math.abs((s.code + level + Math.round(s.price * 100)).hashCode()) % 900 + 100;
    }
}

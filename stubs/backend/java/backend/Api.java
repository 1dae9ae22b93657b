// Backend stand-in: in-memory state and every UserService endpoint, answered in the ABP envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Api {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String COOKIE = "GUMI_SESSION";
    static final String[] BANKS = {"", "中国工商银行", "中国建设银行", "中国银行", "中国农业银行", "交通银行", "招商银行",
            "中信银行", "中国民生银行", "兴业银行", "上海浦东发展银行", "中国邮政储蓄银行", "中国光大银行", "平安银行", "华夏银行",
            "北京银行", "广发银行"};
    /** Answers whose result is {success, errors} (CommonResultWithErrorResponse). */
    static final Set<String> WITH_ERRORS = new HashSet<>(Arrays.asList("applycontract", "closecontract",
            "superadddepositmoney", "applyentrust", "applyfeecontractofnewer", "commitofflinerecharge",
            "commitofflinewithdraw", "cancelofflinewithdraw", "extractprofit"));
    /** Answers whose result is a page {totalCount, totalPages, pageSize, pageIndex, data}. */
    static final Set<String> PAGED = new HashSet<>(Arrays.asList("getuserlogs", "getreferedusers",
            "getuserrecharges", "getuserwithdraws", "getcurrentuserdealrecords", "getcurrentuserentrusts",
            "getcurrentuserholdings", "getcurrentusercontracts"));

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final int http;

        Fail(int code, String message) {
            this(code, code == 0 ? 401 : 200, message);
        }

        Fail(int code, int http, String message) {
            super(message);
            this.code = code;
            this.http = http;
        }
    }

    static class Reply {
        int status = 200;
        String body;
        String setCookie;
    }

    static class User {
        int id;
        Integer referrerId;
        String userName, phone, password, realName, idNumber, sharingKey, withdrawPassword, created;
        double usable, frozen;
        boolean identity, usedTrial;
    }

    static class Card {
        int id, userId, bankId;
        String number;
    }

    static class Coupon {
        int id, userId;
        String typeName, expire;
        double amount;
        boolean used;
    }

    static class Favor {
        int id, userId;
        String code;
    }

    static class Product {
        int id, borrowTimes, chargeType, periodDays, minPeriods;
        String name;
        double interestRate;
    }

    static class Contract {
        int id, userId, productId, times, chargeType, periods, couponId, status = 2, userProfitRate = 100;
        String name, applyTime, startDate, endDate, closeTime;
        double deposit, borrow, start, cash, frozen, fee, deducted, warn, close;
        boolean trial;
    }

    static class Holding {
        int contractId, userId, amount, sellable, frozenSell, bought;
        String code;
        double cost;
    }

    static class Entrust {
        int id, contractId, userId, type, amount, dealAmount, status = 1;
        String code, time;
        double price, dealPrice, frozenCash;
    }

    static class Deal {
        int id, contractId, userId, entrustId, type, amount;
        String code, time;
        double price, money;
    }

    static class Recharge {
        int id, userId, status;
        String number, payTypeName, time, code, phone, remark;
        double money;
    }

    static class Withdraw {
        int id, userId, cardId, status = 1;
        String time;
        double money;
    }

    static class Log {
        int id, userId;
        String time, action, remark;
        double money;
    }

    static final List<Product> PRODUCTS = new ArrayList<>();

    static {
        int[] dayTimes = {3, 5, 8, 10};
        double[] dayRates = {0.0012, 0.0015, 0.0018, 0.002};
        int[] monthTimes = {3, 5, 6, 8};
        double[] monthRates = {0.012, 0.015, 0.016, 0.018};
        for (int i = 0; i < 8; i++) {
            Product p = new Product();
            p.id = i + 1;
            p.chargeType = i < 4 ? 1 : 2;
            p.borrowTimes = i < 4 ? dayTimes[i] : monthTimes[i - 4];
            p.interestRate = i < 4 ? dayRates[i] : monthRates[i - 4];
            p.name = p.borrowTimes + "倍";
            p.periodDays = i < 4 ? 1 : 30;
            p.minPeriods = i < 4 ? 2 : 1;
            PRODUCTS.add(p);
        }
    }

    final Market market = new Market();
    final Random random = new Random();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Favor> favors = new ArrayList<>();
    final List<Contract> contracts = new ArrayList<>();
    final List<Holding> holdings = new ArrayList<>();
    final List<Entrust> entrusts = new ArrayList<>();
    final List<Deal> deals = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Log> logs = new ArrayList<>();
    int seq;
    int versionCode = 1;
    boolean forcedUpdate;

    // ---------------------------------------------------------------- request reading

    /** Request values: JSON or form body and query, keys matched case-insensitively, else by position. */
    static class Request {
        final JsonObject body;
        final Map<String, String> query;

        Request(Map<String, String> query, String text) {
            this.query = query;
            JsonObject o = null;
            try {
                JsonElement e = new JsonParser().parse(text);
                if (e != null && e.isJsonObject()) {
                    o = e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: a form body
            }
            if (o == null) {
                o = new JsonObject();
                for (Map.Entry<String, String> f : BackendServer.parseForm(text).entrySet()) {
                    o.addProperty(f.getKey(), f.getValue());
                }
            }
            body = o;
        }

        /** The value under one of the names, else the pos-th plain value of the body (pos < 0: none). */
        String str(int pos, String... names) {
            for (String n : names) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n) && e.getValue().isJsonPrimitive()) {
                        return e.getValue().getAsString().trim();
                    }
                }
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n)) {
                        return e.getValue().trim();
                    }
                }
            }
            int i = 0;
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive() && i++ == pos) {
                    return e.getValue().getAsString().trim();
                }
            }
            return null;
        }

        int num(int pos, String... names) {
            String s = str(pos, names);
            try {
                return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean flag(String name) {
            return "true".equalsIgnoreCase(str(-1, name));
        }
    }

    // ---------------------------------------------------------------- dispatch

    Reply call(String path, Map<String, String> query, String text, String cookieHeader) {
        String lower = path.toLowerCase(Locale.ROOT);
        int at = lower.indexOf("/api/");
        String key = lower.substring((at >= 0 ? at : Math.max(0, lower.indexOf("/account/"))) + 1);
        String name = key.substring(key.lastIndexOf('/') + 1);
        Reply reply = new Reply();
        Request r = new Request(query, text);
        Integer uid = sessions.get(BackendServer.cookie(cookieHeader, COOKIE));
        User me = uid == null ? null : user(uid);
        try {
            matchAll();
            Object result = dispatch(key, r, me, reply);
            if (WITH_ERRORS.contains(name)) {
                result = map("success", true, "errors", new ArrayList<>());
            }
            reply.body = envelope(true, result, null);
        } catch (Fail f) {
            Object result = WITH_ERRORS.contains(name) ? map("success", false, "errors", Collections.singletonList(f.getMessage()))
                    : PAGED.contains(name) ? page(new ArrayList<>(), 1, 10) : null;
            reply.status = f.http;
            reply.body = envelope(false, result, map("code", f.code, "message", f.getMessage(), "details", null));
        }
        return reply;
    }

    static String envelope(boolean success, Object result, Object error) {
        Map<String, Object> m = map("success", success, "result", result, "error", error, "targetUrl", null,
                "unAuthorizedRequest", error != null && ((Map<?, ?>) error).get("code").equals(0));
        m.put("__abp", true);
        return GSON.toJson(m);
    }

    private Object dispatch(String key, Request r, User me, Reply reply) {
        switch (key) {
            case "account/login":
                return login(r, reply);
            case "account/sendregistsms":
                return sendRegistSms(r.str(0, "PhoneNumber", "phone"));
            case "account/registbyphone":
                register(r.str(0, "PhoneNumber", "phone"), r.str(1, "Password"), r.str(2, "Code"),
                        r.str(-1, "SharingKey", "key"));
                return null;
            case "api/services/app/stock/getquote": {
                Market.Stock s = market.get(r.str(-1, "stockcode"));
                if (s == null) {
                    throw new Fail(13, "没有查询到股票");
                }
                return market.quote(s);
            }
            case "api/services/app/product/getallbychargetype":
                return products(r.num(-1, "chargeType"));
            case "api/services/app/user/sendsms":
                return me == null ? sendSmsAnonymous(r) : sendSms(me, r);
            case "api/services/app/user/resetpassword":
                return resetPassword(me, r);
            default:
                break;
        }
        if (!key.startsWith("api/services/app/")) {
            throw new Fail(404, 404, "没有找到接口：" + key);
        }
        if (me == null) {
            throw new Fail(0, "当前用户没有登录到系统！");
        }
        switch (key.substring("api/services/app/".length())) {
            case "user/getuserinfo":
                return userInfo(me);
            case "user/setuseridentity":
                return setIdentity(me, r);
            case "user/resetphonenumber":
                return resetPhone(me, r);
            case "user/setwithdrawpassword":
                return setWithdrawPassword(me, r);
            case "user/adduserbankcard":
                return addCard(me, r);
            case "user/deleteuserbankcard":
                return deleteCard(me, r.num(0, "userBankId", "id"));
            case "user/getusercoupons":
                return couponList(me, r.num(-1, "status"));
            case "user/applyauthrecharge":
                return applyRecharge(me, r);
            case "user/applyauthresentcode":
                return resendRechargeCode(me, r.num(0, "unspayOrderId"));
            case "user/confirmauthrecharge":
                return confirmRecharge(me, r.num(0, "unspayOrderId"), r.str(1, "code"));
            case "user/commitofflinerecharge":
                return offlineRecharge(me, r);
            case "user/commitofflinewithdraw":
                return withdraw(me, r.num(0, "userBankId", "bankCardId", "cardId"), r.str(1, "money", "amount"));
            case "user/cancelofflinewithdraw":
                return cancelWithdraw(me, r.num(0, "withdrawId", "id"));
            case "user/getuserrecharges":
                return rechargeList(me, r);
            case "user/getuserwithdraws":
                return withdrawList(me, r);
            case "user/getuserlogs":
                return logList(me, r);
            case "user/getreferedusers":
                return referredUsers(me, r);
            case "trading/getcurrentuserfavorstocks":
                return favorList(me);
            case "trading/addcurrentuserfavorstock":
                return addFavor(me, r.str(0, "stockCode", "code"));
            case "trading/deletecurrentuserfavorstock":
                return deleteFavor(me, r.num(0, "favorStockId", "id"));
            case "trading/applycontract":
                return applyContract(me, r);
            case "trading/applyfeecontractofnewer":
                return applyTrial(me);
            case "trading/superadddepositmoney":
                return remargin(me, r.num(0, "contractId"), r.str(1, "depositMoney", "money"));
            case "trading/closecontract":
                return closeContract(me, r.num(0, "contractId", "id"));
            case "trading/extractprofit":
                return extractProfit(me, r.num(0, "contractId", "id"));
            case "trading/getcurrentusercontracts":
                return contractList(me, r);
            case "trading/getcontractlatestinfo":
                return latestInfo(me, r.num(-1, "contractId"));
            case "trading/getcurrentuserholdings":
                return holdingList(me, r);
            case "trading/applyentrust":
                return applyEntrust(me, r);
            case "trading/cancelentrust":
                return cancelEntrust(me, r.num(0, "entrustId", "id"));
            case "trading/getcurrentuserentrusts":
                return entrustList(me, r);
            case "trading/getcurrentuserdealrecords":
                return dealList(me, r);
            case "trading/getmonthmatchrankingasync":
                return ranking();
            default:
                throw new Fail(404, 404, "没有找到接口：" + key);
        }
    }

    // ---------------------------------------------------------------- account, SMS

    private Object login(Request r, Reply reply) {
        String name = r.str(0, "UserNameOrEmailAddress", "userName", "phoneNumber");
        String password = r.str(1, "Password");
        User u = null;
        for (User x : users) {
            if (name != null && (name.equals(x.userName) || name.equals(x.phone))) {
                u = x;
            }
        }
        if (u == null || password == null || password.isEmpty() || !password.equals(u.password)) {
            throw new Fail(1, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        int days = r.flag("RememberMe") ? 30 : 1;
        reply.setCookie = COOKIE + "=" + token + "; Max-Age=" + days * 86400 + "; Path=/; HttpOnly";
        return null;
    }

    String issueSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sms.put(phone, code);
        // This stub sends no text message. The code is only stored in the sms map and printed to
        // standard output, whereas the real service delivers it to the phone as an SMS.
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return code;
    }

    private void checkSms(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Fail(2, "请输入短信验证码");
        }
        if (phone == null || !code.equals(sms.get(phone))) {
            throw new Fail(2, "短信验证码不正确");
        }
        sms.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Fail(3, "请输入手机号码");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Fail(3, "手机号码不正确");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.isEmpty()) {
            throw new Fail(4, "请输入密码");
        }
        if (password.length() < 6 || password.length() > 32) {
            throw new Fail(4, "密码长度必须在6~32之间");
        }
    }

    User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    Object sendRegistSms(String phone) {
        checkPhone(phone);
        if (byPhone(phone) != null) {
            throw new Fail(5, "该手机号已注册");
        }
        issueSms(phone);
        return null;
    }

    User register(String phone, String password, String code, String sharingKey) {
        checkPhone(phone);
        if (byPhone(phone) != null) {
            throw new Fail(5, "该手机号已注册");
        }
        checkPassword(password);
        checkSms(phone, code);
        User u = new User();
        u.id = ++seq;
        u.userName = phone;
        u.phone = phone;
        u.password = password;
        u.sharingKey = Integer.toHexString(u.id * 7919 + 100000) + Integer.toHexString(random.nextInt(0x10000));
        u.created = now();
        if (sharingKey != null) {
            for (User x : users) {
                if (sharingKey.equals(x.sharingKey)) {
                    u.referrerId = x.id;
                }
            }
        }
        users.add(u);
        String[][] gifts = {{"管理费抵扣券", "50"}, {"管理费抵扣券", "20"}};
        for (String[] g : gifts) {
            Coupon c = new Coupon();
            c.id = ++seq;
            c.userId = u.id;
            c.typeName = g[0];
            c.amount = Double.parseDouble(g[1]);
            c.expire = day(30);
            coupons.add(c);
        }
        return u;
    }

    /** SendSms {type, phoneNumber?}: to the given phone, else to the session user's phone. */
    private Object sendSms(User me, Request r) {
        String phone = r.str(-1, "phoneNumber", "phone");
        if (phone == null || phone.isEmpty()) {
            phone = me.phone;
        }
        checkPhone(phone);
        issueSms(phone);
        return null;
    }

    /** SendSms without a session: only with a phone number of a registered user (forgot-password mode). */
    Object sendSmsAnonymous(Request r) {
        String phone = r.str(-1, "phoneNumber", "phone");
        if (phone == null || phone.isEmpty()) {
            throw new Fail(0, "当前用户没有登录到系统！");
        }
        checkPhone(phone);
        if (byPhone(phone) == null) {
            throw new Fail(6, "该手机号未注册");
        }
        issueSms(phone);
        return null;
    }

    /** ResetPassword (password, code, phoneNumber?): for the session user, else for the user of that phone. */
    Object resetPassword(User me, Request r) {
        String password = r.str(0, "password", "newPassword", "loginPassword");
        String code = r.str(1, "code", "smsCode", "smsAuthCode", "verifyCode");
        String phone = r.str(2, "phoneNumber", "phone");
        if (me == null) {
            checkPhone(phone);
        }
        User u = me != null ? me : byPhone(phone);
        if (u == null) {
            throw new Fail(6, "该手机号未注册");
        }
        checkPassword(password);
        checkSms(u.phone, code);
        u.password = password;
        sessions.values().removeIf(id -> id == u.id);
        return null;
    }

    private Object resetPhone(User me, Request r) {
        String phone = r.str(0, "phoneNumber", "phone");
        String code = r.str(1, "phoneNumberResetCode", "code");
        checkPhone(phone);
        if (phone.equals(me.phone)) {
            throw new Fail(7, "新手机号与原手机号相同");
        }
        if (byPhone(phone) != null) {
            throw new Fail(7, "该手机号已被使用");
        }
        checkSms(code != null && code.equals(sms.get(phone)) ? phone : me.phone, code);
        if (me.userName.equals(me.phone)) {
            me.userName = phone;
        }
        me.phone = phone;
        return null;
    }

    private Object setWithdrawPassword(User me, Request r) {
        String password = r.str(0, "password", "withdrawPassword");
        String code = r.str(1, "code", "smsCode");
        String phone = r.str(2, "phoneNumber", "phone");
        if (phone != null && !phone.isEmpty() && !phone.equals(me.phone)) {
            throw new Fail(3, "手机号码与账户不符");
        }
        checkPassword(password);
        checkSms(me.phone, code);
        me.withdrawPassword = password;
        return null;
    }

    private Object setIdentity(User me, Request r) {
        if (me.identity) {
            throw new Fail(8, "您已通过实名认证");
        }
        String name = null;
        String id = null;
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                String v = e.getValue().getAsString().trim();
                if (v.matches("\\d{17}[\\dXx]")) {
                    id = v.toUpperCase(Locale.ROOT);
                } else if (name == null) {
                    name = v;
                }
            }
        }
        if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw new Fail(8, "请输入中文姓名");
        }
        if (id == null) {
            throw new Fail(8, "身份证号码格式不正确");
        }
        me.realName = name;
        me.idNumber = id;
        me.identity = true;
        return null;
    }

    private Object userInfo(User me) {
        List<Object> banks = new ArrayList<>();
        for (Card c : cards) {
            if (c.userId == me.id) {
                banks.add(map("id", c.id, "bankId", c.bankId, "name", BANKS[c.bankId],
                        "displayName", BANKS[c.bankId] + "(" + mask(c.number) + ")"));
            }
        }
        int referred = 0;
        for (User u : users) {
            if (me.id == (u.referrerId == null ? -1 : u.referrerId)) {
                referred++;
            }
        }
        return map("id", me.id, "userName", me.userName, "phoneNumber", me.phone, "realName", me.realName,
                "money", money(me.usable + me.frozen), "usableMoney", money(me.usable),
                "frozenMoney", money(me.frozen), "guerdonMonery", "0.00", "totalGuerdonMonery", "0.00",
                "isIdentityValidated", me.identity, "identityValidated", me.identity,
                "isPhoneNumberConfirmed", true, "phoneNumberConfirmed", true,
                "isTenantAdmin", false, "tenantAdmin", false,
                "isWithdrawPasswordSet", me.withdrawPassword != null,
                "referUserGrade", 1, "sharingKey", me.sharingKey, "totalReferedUserCount", referred,
                "userBanks", banks, "userCoupons", couponList(me, 1));
    }

    private Object referredUsers(User me, Request r) {
        int grade = Math.max(1, r.num(-1, "Grade"));
        List<Object> rows = new ArrayList<>();
        Set<Integer> level = new HashSet<>(Collections.singleton(me.id));
        for (int g = 1; g <= grade; g++) {
            Set<Integer> next = new HashSet<>();
            for (User u : users) {
                if (u.referrerId != null && level.contains(u.referrerId)) {
                    next.add(u.id);
                    if (g == grade) {
                        rows.add(map("id", u.id, "userName", maskPhone(u.userName), "phoneNumber", maskPhone(u.phone),
                                "realName", u.realName == null ? "" : u.realName.charAt(0) + "*",
                                "creationTime", u.created, "grade", g));
                    }
                }
            }
            level = next;
        }
        return page(rows, r);
    }

    // ---------------------------------------------------------------- cards, coupons, money

    private Object addCard(User me, Request r) {
        int bankId = r.num(0, "bankId");
        String number = r.str(1, "cardNo", "bankCardNo", "cardNumber", "bankCard", "number");
        if (bankId < 1 || bankId >= BANKS.length) {
            throw new Fail(9, "请选择银行");
        }
        if (number == null || !number.matches("\\d{12,22}")) {
            throw new Fail(9, "请输入12-22位的银行卡号");
        }
        for (Card c : cards) {
            if (c.number.equals(number)) {
                throw new Fail(9, "该银行卡已绑定");
            }
        }
        Card c = new Card();
        c.id = ++seq;
        c.userId = me.id;
        c.bankId = bankId;
        c.number = number;
        cards.add(c);
        return null;
    }

    private Card card(User me, int id) {
        for (Card c : cards) {
            if (c.id == id && c.userId == me.id) {
                return c;
            }
        }
        return null;
    }

    private Object deleteCard(User me, int id) {
        Card c = card(me, id);
        if (c == null) {
            throw new Fail(9, "银行卡不存在");
        }
        for (Withdraw w : withdraws) {
            if (w.cardId == id && w.status == 1) {
                throw new Fail(9, "该银行卡有审核中的提现，不能解绑");
            }
        }
        cards.remove(c);
        return null;
    }

    private static int couponStatus(Coupon c) {
        return c.used ? 2 : c.expire.compareTo(day(0)) < 0 ? 3 : 1;
    }

    private List<Object> couponList(User me, int status) {
        List<Object> rows = new ArrayList<>();
        String[] names = {"", "立即使用", "已使用", "已过期"};
        for (Coupon c : coupons) {
            int s = couponStatus(c);
            if (c.userId == me.id && (status == 0 || s == status)) {
                rows.add(map("id", c.id, "typeName", c.typeName, "totalAmount", c.amount,
                        "discountRate", money(c.amount) + "元", "expireTime", c.expire, "status", s,
                        "statusName", names[s]));
            }
        }
        return rows;
    }

    private void log(User u, String action, double amount, String remark) {
        Log l = new Log();
        l.id = ++seq;
        l.userId = u.id;
        l.time = now();
        l.action = action;
        l.money = round2(amount);
        l.remark = remark;
        logs.add(l);
    }

    private static double amount(String text, String message) {
        try {
            double v = round2(Double.parseDouble(text.replace(",", "").trim()));
            if (v > 0) {
                return v;
            }
        } catch (RuntimeException ignored) {
            // falls through to the refusal
        }
        throw new Fail(10, message);
    }

    private Object applyRecharge(User me, Request r) {
        Card c = card(me, r.num(0, "userBankId"));
        String phone = r.str(1, "userBindPhone", "phoneNumber");
        double money = amount(r.str(2, "money", "amount"), "请输入充值金额");
        if (c == null) {
            throw new Fail(10, "请选择银行卡");
        }
        checkPhone(phone);
        Recharge o = new Recharge();
        o.id = ++seq;
        o.userId = me.id;
        o.number = "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format(Locale.ROOT, "%06d", o.id);
        o.payTypeName = "快捷支付";
        o.status = 1;
        o.time = now();
        o.money = money;
        o.phone = phone;
        o.remark = BANKS[c.bankId] + "(" + mask(c.number) + ")";
        o.code = issueSms(phone);
        recharges.add(o);
        return map("unspayOrderId", o.id, "unspayOrderNumber", o.number, "unspayOrderTitle", "账户充值");
    }

    private Recharge order(User me, int id) {
        for (Recharge o : recharges) {
            if (o.id == id && o.userId == me.id && o.status == 1 && o.code != null) {
                return o;
            }
        }
        throw new Fail(11, "充值订单不存在或已处理");
    }

    private Object resendRechargeCode(User me, int id) {
        Recharge o = order(me, id);
        o.code = issueSms(o.phone);
        return null;
    }

    private Object confirmRecharge(User me, int id, String code) {
        Recharge o = order(me, id);
        if (code == null || !code.equals(o.code)) {
            throw new Fail(11, "短信验证码不正确");
        }
        sms.remove(o.phone, code);
        o.status = 4;
        me.usable = round2(me.usable + o.money);
        log(me, "充值", o.money, "快捷支付 " + o.number);
        return null;
    }

    private Object offlineRecharge(User me, Request r) {
        double money = amount(r.str(0, "money", "amount"), "请输入充值金额");
        String account = r.str(1, "payAccount", "aliPayAccount", "account");
        if (account == null || account.isEmpty()) {
            throw new Fail(10, "请填写您转账的支付宝账号，以便核实");
        }
        Recharge o = new Recharge();
        o.id = ++seq;
        o.userId = me.id;
        o.number = "O" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format(Locale.ROOT, "%06d", o.id);
        o.payTypeName = "支付宝转账";
        o.status = 2;
        o.time = now();
        o.money = money;
        o.remark = account;
        recharges.add(o);
        return null;
    }

    private Object withdraw(User me, int cardId, String text) {
        Card c = card(me, cardId);
        if (c == null) {
            throw new Fail(12, "请选择到账银行卡");
        }
        double money = amount(text, "请输入提现金额");
        if (money < 10) {
            throw new Fail(12, "提现金额不能小于10元");
        }
        if (money > me.usable) {
            throw new Fail(12, "可用余额不足");
        }
        me.usable = round2(me.usable - money);
        me.frozen = round2(me.frozen + money);
        Withdraw w = new Withdraw();
        w.id = ++seq;
        w.userId = me.id;
        w.cardId = c.id;
        w.money = money;
        w.time = now();
        withdraws.add(w);
        log(me, "提现冻结", -money, BANKS[c.bankId] + "(" + mask(c.number) + ")");
        return null;
    }

    private Object cancelWithdraw(User me, int id) {
        for (Withdraw w : withdraws) {
            if (w.id == id && w.userId == me.id && w.status == 1) {
                w.status = 3;
                me.frozen = round2(me.frozen - w.money);
                me.usable = round2(me.usable + w.money);
                log(me, "提现撤销", w.money, "提现申请已撤销");
                return null;
            }
        }
        throw new Fail(12, "该提现不可撤销");
    }

    private Object rechargeList(User me, Request r) {
        List<Object> rows = new ArrayList<>();
        String[] names = {"", "待确认", "待审核", "已取消", "充值成功"};
        for (int i = recharges.size() - 1; i >= 0; i--) {
            Recharge o = recharges.get(i);
            if (o.userId == me.id) {
                rows.add(map("id", o.id, "orderNumber", o.number, "payTypeName", o.payTypeName, "time", o.time,
                        "status", o.status, "statusName", names[o.status], "moneyStr", money(o.money),
                        "remark", o.remark));
            }
        }
        return page(rows, r);
    }

    private Object withdrawList(User me, Request r) {
        List<Object> rows = new ArrayList<>();
        String[] names = {"", "审核中", "已驳回", "已撤销", "提现成功"};
        for (int i = withdraws.size() - 1; i >= 0; i--) {
            Withdraw w = withdraws.get(i);
            Card c = null;
            for (Card x : cards) {
                c = x.id == w.cardId ? x : c;
            }
            if (w.userId == me.id) {
                rows.add(map("id", w.id, "status", w.status, "statusName", names[w.status],
                        "bankCard", c == null ? "****" + "******" : mask(c.number),
                        "bankName", c == null ? "" : BANKS[c.bankId], "time", w.time, "moneyStr", money(w.money)));
            }
        }
        return page(rows, r);
    }

    private Object logList(User me, Request r) {
        List<Object> rows = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Log l = logs.get(i);
            if (l.userId == me.id) {
                rows.add(map("id", l.id, "time", l.time, "actionTypeName", l.action,
                        "money", (l.money > 0 ? "+" : "") + money(l.money), "remark", l.remark));
            }
        }
        return page(rows, r);
    }

    // ---------------------------------------------------------------- favourites, products

    private Object favorList(User me) {
        List<Object> rows = new ArrayList<>();
        for (Favor f : favors) {
            Market.Stock s = market.get(f.code);
            if (f.userId == me.id) {
                rows.add(map("id", f.id, "userId", String.valueOf(me.id), "stockCode", s.code, "stockName", s.name,
                        "currentPrice", money(s.price)));
            }
        }
        return rows;
    }

    private Object addFavor(User me, String code) {
        if (market.get(code) == null) {
            throw new Fail(13, "没有查询到股票");
        }
        for (Favor f : favors) {
            if (f.userId == me.id && f.code.equals(code.trim())) {
                throw new Fail(13, "该股票已在自选股中");
            }
        }
        Favor f = new Favor();
        f.id = ++seq;
        f.userId = me.id;
        f.code = code.trim();
        favors.add(f);
        return null;
    }

    private Object deleteFavor(User me, int id) {
        if (!favors.removeIf(f -> f.id == id && f.userId == me.id)) {
            throw new Fail(13, "自选股不存在");
        }
        return null;
    }

    private Object products(int chargeType) {
        List<Object> rows = new ArrayList<>();
        for (Product p : PRODUCTS) {
            if (p.chargeType == chargeType) {
                rows.add(map("id", p.id, "name", p.name, "grade", 1, "borrowTimes", p.borrowTimes,
                        "interestRate", p.interestRate, "chargeType", p.chargeType, "periodDays", p.periodDays,
                        "minPeriods", p.minPeriods, "warnLineRate", 0.5, "closeLineRate", 0.3,
                        "autoAddDepositPercent", 0.0, "userProfitRate", 1.0));
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- contracts

    private Contract contract(User me, int id, boolean trading) {
        if (id <= 0) {
            throw new Fail(14, "请选择操盘合约");
        }
        for (Contract c : contracts) {
            if (c.id == id && c.userId == me.id) {
                if (trading && c.status != 2) {
                    throw new Fail(14, "该合约已结算");
                }
                return c;
            }
        }
        throw new Fail(14, "合约不存在");
    }

    private Contract newContract(User me, String name, double deposit, int times, int chargeType, int periods,
                                 int periodDays) {
        Contract c = new Contract();
        c.id = ++seq;
        c.userId = me.id;
        c.name = name;
        c.deposit = deposit;
        c.times = times;
        c.borrow = round2(deposit * times);
        c.start = round2(deposit + c.borrow);
        c.cash = c.start;
        c.warn = round2(deposit * 0.5 + c.borrow);
        c.close = round2(deposit * 0.3 + c.borrow);
        c.chargeType = chargeType;
        c.periods = periods;
        c.applyTime = now();
        c.startDate = day(0);
        c.endDate = day(periods * periodDays);
        contracts.add(c);
        return c;
    }

    private Object applyContract(User me, Request r) {
        Product p = null;
        for (Product x : PRODUCTS) {
            p = x.id == r.num(0, "productId") ? x : p;
        }
        if (p == null) {
            throw new Fail(14, "请选择配资倍数");
        }
        int deposit = r.num(1, "depositMoney");
        if (deposit < 200 || deposit % 100 != 0) {
            throw new Fail(14, "投入资金最少为200元，且是百的整数倍");
        }
        double fee = round2(p.interestRate * deposit * p.borrowTimes);
        double first = round2(fee * p.minPeriods);
        Coupon coupon = null;
        int couponId = r.num(3, "couponId");
        if (couponId != 0) {
            for (Coupon c : coupons) {
                coupon = c.id == couponId && c.userId == me.id && couponStatus(c) == 1 ? c : coupon;
            }
            if (coupon == null) {
                throw new Fail(14, "优惠券不可用");
            }
        }
        double deducted = coupon == null ? 0 : Math.min(coupon.amount, first);
        double cost = round2(deposit + first - deducted);
        if (cost > me.usable) {
            throw new Fail(14, "账户可用余额不足，需要" + money(cost) + "元，请先充值");
        }
        me.usable = round2(me.usable - cost);
        if (coupon != null) {
            coupon.used = true;
        }
        Contract c = newContract(me, (p.chargeType == 1 ? "按天配资 " : "按月配资 ") + p.name, deposit,
                p.borrowTimes, p.chargeType, p.minPeriods, p.periodDays);
        c.productId = p.id;
        c.fee = fee;
        c.couponId = couponId;
        c.deducted = deducted;
        log(me, "配资保证金", -deposit, c.name + " 合约" + c.id);
        if (first > deducted) {
            log(me, "管理费", -(first - deducted), c.name + " 合约" + c.id
                    + (deducted > 0 ? " 优惠券抵扣" + money(deducted) + "元" : ""));
        }
        return null;
    }

    private Object applyTrial(User me) {
        if (me.usedTrial) {
            throw new Fail(14, "您已申请过免费体验");
        }
        me.usedTrial = true;
        Contract c = newContract(me, "免费体验", 100, 20, 1, 2, 1);
        c.trial = true;
        return null;
    }

    private Object remargin(User me, int id, String text) {
        Contract c = contract(me, id, true);
        double money = amount(text, "请输入正确的追加金额");
        if (money > me.usable) {
            throw new Fail(14, "账户可用余额不足");
        }
        me.usable = round2(me.usable - money);
        c.deposit = round2(c.deposit + money);
        c.start = round2(c.start + money);
        c.cash = round2(c.cash + money);
        log(me, "追加保证金", -money, c.name + " 合约" + c.id);
        return null;
    }

    double marketValue(Contract c) {
        double v = 0;
        for (Holding h : holdings) {
            v += h.contractId == c.id ? h.amount * market.get(h.code).price : 0;
        }
        return round2(v);
    }

    private Object closeContract(User me, int id) {
        Contract c = contract(me, id, true);
        for (Entrust e : entrusts) {
            if (e.contractId == c.id && e.status == 1) {
                cancel(e);
            }
        }
        for (Holding h : new ArrayList<>(holdings)) {
            if (h.contractId == c.id && h.amount > 0) {
                Entrust e = entrust(c, 1, h.code, market.get(h.code).bid(), h.amount);
                h.sellable -= h.amount;
                h.frozenSell += h.amount;
                match(e);
            }
        }
        double profit = round2(c.cash - c.start);
        double back = c.trial ? Math.max(0, profit) * c.userProfitRate / 100
                : c.cash - c.borrow - (profit > 0 ? profit * (100 - c.userProfitRate) / 100 : 0);
        back = round2(Math.max(0, back));
        c.status = 1;
        c.closeTime = now();
        me.usable = round2(me.usable + back);
        log(me, "合约结算", back, c.name + " 合约" + c.id + " 盈亏" + money(profit) + "元");
        return null;
    }

    private Object extractProfit(User me, int id) {
        Contract c = contract(me, id, true);
        double profit = round2(c.cash + marketValue(c) - c.start);
        if (profit <= 0) {
            throw new Fail(14, "当前合约没有可提取的利润");
        }
        double amount = round2(Math.min(profit, c.cash - c.frozen));
        if (amount <= 0) {
            throw new Fail(14, "合约可用资金不足，请先卖出股票");
        }
        c.cash = round2(c.cash - amount);
        double share = round2(amount * c.userProfitRate / 100);
        me.usable = round2(me.usable + share);
        log(me, "提取利润", share, c.name + " 合约" + c.id);
        return null;
    }

    private Map<String, Object> contractBean(Contract c) {
        double mv = marketValue(c);
        double total = round2(c.cash + mv);
        double profit = round2(total - c.start);
        Map<String, Object> m = map("id", c.id, "tenantId", 1, "productId", c.productId, "name", c.name,
                "depositMoney", money(c.deposit), "borrowTimes", c.times, "borrowMoney", money(c.borrow),
                "startMoney", money(c.start), "balanceMoney", money(c.cash), "frozenMoney", money(c.frozen),
                "chargeType", c.chargeType, "lastedPeriods", c.periods, "interestPaid", money(c.fee),
                "couponId", c.couponId, "interestDeducted", money(c.deducted), "warnLineMoney", money(c.warn),
                "closeLineMoney", money(c.close), "isAutoAddDeposit", false, "autoAddDepositPercent", 0.0,
                "userProfitRate", c.userProfitRate, "applyTime", c.applyTime, "startDate", c.startDate,
                "endDate", c.endDate, "nextChargeDate", c.endDate, "closeTime", c.closeTime);
        m.putAll(map("status", c.status, "tradeStatus", c.status == 2 ? 1 : 0,
                "statusName", c.status == 2 ? "操盘中" : "已结算", "tradeStatusName", c.status == 2 ? "正常交易" : "停止交易",
                "marketValue", money(mv), "totalAsset", money(total), "profit", money(profit),
                "profitPercent", money(profit * 100 / c.deposit), "statisticUpdateTime", now(),
                "usableMoney", money(c.cash - c.frozen)));
        return m;
    }

    private Object contractList(User me, Request r) {
        int status = r.num(-1, "Status");
        List<Object> rows = new ArrayList<>();
        for (int i = contracts.size() - 1; i >= 0; i--) {
            Contract c = contracts.get(i);
            if (c.userId == me.id && (status <= 0 || c.status == status)) {
                rows.add(contractBean(c));
            }
        }
        return page(rows, r);
    }

    private Object latestInfo(User me, int id) {
        Contract c = contract(me, id, false);
        Map<String, Object> m = contractBean(c);
        List<Object> stocks = new ArrayList<>();
        for (Holding h : holdings) {
            if (h.contractId == c.id) {
                double price = market.get(h.code).price;
                stocks.add(map("stockCode", h.code, "currentPrice", money(price), "marketValue", money(price * h.amount)));
            }
        }
        m.put("stocks", stocks);
        return m;
    }

    private Object ranking() {
        String month = day(0).substring(0, 7);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Contract c : contracts) {
            if (c.applyTime.startsWith(month)) {
                Map<String, Object> m = contractBean(c);
                m.put("userName", maskPhone(user(c.userId).userName));
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparingDouble(m -> -Double.parseDouble((String) m.get("profitPercent"))));
        List<Object> top = new ArrayList<>();
        for (Map<String, Object> m : rows.subList(0, Math.min(20, rows.size()))) {
            m.put("rank", top.size() + 1);
            top.add(m);
        }
        return map("contracts", top);
    }

    // ---------------------------------------------------------------- entrusts, deals, holdings

    private Holding holding(Contract c, String code, boolean create) {
        for (Holding h : holdings) {
            if (h.contractId == c.id && h.code.equals(code)) {
                return h;
            }
        }
        if (!create) {
            return null;
        }
        Holding h = new Holding();
        h.contractId = c.id;
        h.userId = c.userId;
        h.code = code;
        holdings.add(h);
        return h;
    }

    private Entrust entrust(Contract c, int type, String code, double price, int amount) {
        Entrust e = new Entrust();
        e.id = ++seq;
        e.contractId = c.id;
        e.userId = c.userId;
        e.type = type;
        e.code = code;
        e.price = price;
        e.amount = amount;
        e.time = now();
        entrusts.add(e);
        return e;
    }

    private Object applyEntrust(User me, Request r) {
        int id = r.num(0, "contractId");
        int type = r.num(1, "tradeType");
        String code = r.str(2, "stockCode");
        String priceText = r.str(3, "entrustPrice");
        int amount = r.num(4, "entrustAmount");
        if (id <= 0) {
            throw new Fail(15, "请先选择配资合约再交易");
        }
        if (amount <= 0) {
            throw new Fail(15, "委托数量必须大于0");
        }
        Contract c = contract(me, id, true);
        Market.Stock s = market.get(code);
        if (s == null) {
            throw new Fail(15, "没有找到代码为" + code + "的股票");
        }
        double price;
        try {
            price = round2(Double.parseDouble(priceText.replace(",", "")));
        } catch (RuntimeException ex) {
            price = 0;
        }
        if (price <= 0) {
            throw new Fail(15, "委托价格不正确");
        }
        if (price < s.limitDown() || price > s.limitUp()) {
            throw new Fail(15, "委托价格超出涨跌停范围（" + money(s.limitDown()) + "~" + money(s.limitUp()) + "）");
        }
        if (type == 0) {
            if (amount % 100 != 0) {
                throw new Fail(15, "买入数量必须是100股的整数倍");
            }
            double need = round2(price * amount);
            if (need > round2(c.cash - c.frozen)) {
                throw new Fail(15, "合约可用资金不足");
            }
            c.frozen = round2(c.frozen + need);
            entrust(c, 0, s.code, price, amount).frozenCash = need;
        } else {
            Holding h = holding(c, s.code, false);
            if (h == null || h.sellable < amount) {
                throw new Fail(15, "可卖数量不足");
            }
            h.sellable -= amount;
            h.frozenSell += amount;
            entrust(c, 1, s.code, price, amount);
        }
        match(entrusts.get(entrusts.size() - 1));
        return null;
    }

    /** A pending buy fills at the ask when its limit is at or above it; a sell at the bid when at or below. */
    private void match(Entrust e) {
        Market.Stock s = market.get(e.code);
        boolean fills = e.type == 0 ? e.price >= s.ask() : e.price <= s.bid();
        if (e.status != 1 || !fills) {
            return;
        }
        Contract c = null;
        for (Contract x : contracts) {
            c = x.id == e.contractId ? x : c;
        }
        double price = e.type == 0 ? s.ask() : s.bid();
        double money = round2(price * e.amount);
        Holding h = holding(c, e.code, true);
        if (e.type == 0) {
            c.frozen = round2(c.frozen - e.frozenCash);
            c.cash = round2(c.cash - money);
            h.amount += e.amount;
            h.sellable += e.amount;
            h.bought += e.amount;
            h.cost = round2(h.cost + money);
        } else {
            c.cash = round2(c.cash + money);
            h.cost = round2(h.cost * (h.amount - e.amount) / h.amount);
            h.amount -= e.amount;
            h.frozenSell -= e.amount;
            if (h.amount == 0) {
                holdings.remove(h);
            }
        }
        e.status = 2;
        e.dealPrice = price;
        e.dealAmount = e.amount;
        Deal d = new Deal();
        d.id = ++seq;
        d.contractId = e.contractId;
        d.userId = e.userId;
        d.entrustId = e.id;
        d.type = e.type;
        d.code = e.code;
        d.price = price;
        d.amount = e.amount;
        d.money = money;
        d.time = now();
        deals.add(d);
        market.trade(s, e.amount, money);
    }

    void matchAll() {
        for (Entrust e : new ArrayList<>(entrusts)) {
            match(e);
        }
    }

    private void cancel(Entrust e) {
        Contract c = null;
        for (Contract x : contracts) {
            c = x.id == e.contractId ? x : c;
        }
        if (e.type == 0) {
            c.frozen = round2(c.frozen - e.frozenCash);
        } else {
            Holding h = holding(c, e.code, false);
            h.frozenSell -= e.amount;
            h.sellable += e.amount;
        }
        e.status = 3;
    }

    private Object cancelEntrust(User me, int id) {
        for (Entrust e : entrusts) {
            if (e.id == id && e.userId == me.id) {
                if (e.status != 1) {
                    throw new Fail(16, "该委托已成交或已撤销，不能撤单");
                }
                cancel(e);
                return null;
            }
        }
        throw new Fail(16, "委托不存在");
    }

    private boolean inContract(User me, int userId, int contractId, Request r) {
        int wanted = r.num(-1, "ContractId");
        return userId == me.id && (wanted <= 0 || wanted == contractId);
    }

    private Object entrustList(User me, Request r) {
        boolean today = r.flag("IsTodayOnly");
        boolean cancelable = r.flag("IsCancelableOnly");
        String[] names = {"", "已报", "已成交", "已撤单"};
        List<Object> rows = new ArrayList<>();
        for (int i = entrusts.size() - 1; i >= 0; i--) {
            Entrust e = entrusts.get(i);
            if (inContract(me, e.userId, e.contractId, r) && (!today || e.time.startsWith(day(0)))
                    && (!cancelable || e.status == 1)) {
                rows.add(map("id", e.id, "contractId", e.contractId, "tradeType", e.type,
                        "tradeTypeName", e.type == 0 ? "买入" : "卖出", "stockCode", e.code,
                        "stockName", market.get(e.code).name, "entrustPrice", e.price, "entrustAmount", e.amount,
                        "dealAveragePrice", e.dealPrice, "totalDealAmount", e.dealAmount, "status", e.status,
                        "statusName", names[e.status], "entrustTime", e.time));
            }
        }
        return page(rows, r);
    }

    private Object dealList(User me, Request r) {
        boolean today = r.flag("IsTodayOnly");
        List<Object> rows = new ArrayList<>();
        for (int i = deals.size() - 1; i >= 0; i--) {
            Deal d = deals.get(i);
            if (inContract(me, d.userId, d.contractId, r) && (!today || d.time.startsWith(day(0)))) {
                rows.add(map("id", d.id, "contractId", d.contractId, "entrustId", d.entrustId, "tradeType", d.type,
                        "tradeTypeName", d.type == 0 ? "买入" : "卖出", "stockCode", d.code,
                        "stockName", market.get(d.code).name, "dealTime", d.time, "dealPrice", d.price,
                        "dealAmount", d.amount, "dealMoney", d.money));
            }
        }
        return page(rows, r);
    }

    private Object holdingList(User me, Request r) {
        List<Object> rows = new ArrayList<>();
        for (Holding h : holdings) {
            if (inContract(me, h.userId, h.contractId, r)) {
                Market.Stock s = market.get(h.code);
                double mv = round2(s.price * h.amount);
                rows.add(map("userId", h.userId, "contractId", h.contractId, "stockCode", h.code, "stockName", s.name,
                        "stockMarket", s.market(), "holdingAmount", h.amount, "sellableAmount", h.sellable,
                        "frozenSellable", h.frozenSell, "dealAveragePrice", round2(h.cost / h.amount),
                        "totalDealAmount", h.bought, "totalDealMoney", mv, "totalDealCost", h.cost,
                        "currentPrice", money(s.price), "marketValue", money(mv)));
            }
        }
        return page(rows, r);
    }

    // ---------------------------------------------------------------- helpers

    User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    static Map<String, Object> page(List<Object> rows, Request r) {
        return page(rows, Math.max(1, r.num(-1, "PageIndex")), r.num(-1, "PageSize") > 0 ? r.num(-1, "PageSize") : 10);
    }

    static Map<String, Object> page(List<Object> rows, int index, int size) {
        int from = Math.min(rows.size(), (index - 1) * size);
        return map("totalCount", rows.size(), "totalPages", (rows.size() + size - 1) / size, "pageSize", size,
                "pageIndex", index, "data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round2(v) + 0.0);
    }

    static String mask(String number) {
        return number.substring(0, 4) + "********" + number.substring(number.length() - 4);
    }

    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}

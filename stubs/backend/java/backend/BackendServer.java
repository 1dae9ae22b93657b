// Backend stand-in: the HTTPS server for every host the app names (port 443 of stub.address), with its test hooks.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    private static HttpsServer server;
    private static Api api = new Api();
    private static boolean configDown;
    /** A stored ZIP with no entries: what the update download serves. */
    private static final byte[] APK = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /** Binds port 443 of stub.address (default 127.0.0.1) with the key store at stub.keystore (JKS, "changeit"); once. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Forgets every user, session, code, order and price change. */
    public static synchronized void reset() {
        api = new Api();
        configDown = false;
    }

    /** The last SMS code issued for a phone (registration, SendSms, ApplyAuthRecharge), or null. */
    public static synchronized String lastSmsCode(String phone) {
        return api.sms.get(phone);
    }

    /** What app_server_list.txt offers: versionCode > 1 makes the app show its update dialog. */
    public static synchronized void setAppVersion(int versionCode, boolean force) {
        api.versionCode = versionCode;
        api.forcedUpdate = force;
    }

    /** Test set-up: registers a user as the registration endpoints do, with money already paid in. */
    public static synchronized void addUser(String phone, String password, double usable) {
        api.issueSms(phone);
        api.register(phone, password, api.sms.get(phone), null).usable = usable;
    }

    /** Makes the config host answer 503, as when it cannot be reached. */
    public static synchronized void setConfigDown(boolean down) {
        configDown = down;
    }

    /** Moves a stock's price (kept within its limits); pending entrusts that now cross are filled. */
    public static synchronized void setStockPrice(String code, double price) {
        api.market.setPrice(code, price);
        api.matchAll();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (lower.endsWith("/app_server_list.txt") && configDown) {
                send(ex, 503, "text/plain", new byte[0]);
            } else if (lower.endsWith("/app_server_list.txt")) {
                send(ex, 200, "application/json; charset=utf-8", config().getBytes(StandardCharsets.UTF_8));
            } else if (lower.matches(".*\\.(png|jpg|jpeg|gif|webp)")) {
                // Any image path on any host is answered with a picture generated from the path's
                // hash code rather than a stored file, so a given path always shows the same
                // colour, and a .jpg, .gif or .webp path gets PNG bytes under an image/jpeg type.
                send(ex, 200, lower.endsWith(".png") ? "image/png" : "image/jpeg", png(path.hashCode()));
            } else if (lower.endsWith(".apk")) {
                // Every .apk path gets the same empty archive, whatever version the config names
                // in downloadUrl, so no installable package is ever served.
                send(ex, 200, "application/vnd.android.package-archive", APK);
            } else if (lower.contains("/api/") || lower.contains("/account/")) {
                Api.Reply reply;
                synchronized (BackendServer.class) {
                    reply = api.call(path, query, body, ex.getRequestHeaders().getFirst("Cookie"));
                }
                if (reply.setCookie != null) {
                    ex.getResponseHeaders().add("Set-Cookie", reply.setCookie);
                }
                send(ex, reply.status, "application/json; charset=utf-8", reply.body.getBytes(StandardCharsets.UTF_8));
            } else if (lower.startsWith("/share/sharing")) {
                String key = query.getOrDefault("key", "");
                String message = "POST".equals(ex.getRequestMethod()) ? share(key, parseForm(body)) : "";
                send(ex, 200, "text/html; charset=utf-8", sharePage(key, message).getBytes(StandardCharsets.UTF_8));
            } else {
                String host = ex.getRequestHeaders().getFirst("Host");
                send(ex, 200, "text/html; charset=utf-8", page(host, "<p>" + escape(host + path) + "</p>")
                        .getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized String config() {
        String name = api.versionCode <= 1 ? "1.0.0" : "1." + (api.versionCode - 1) + ".0";
        Map<String, Object> update = Api.map("versionCode", api.versionCode, "versionName", name,
                "updateInfo", api.versionCode <= 1 ? "当前已是最新版本" : "1. 优化交易体验\n2. 修复已知问题",
                "downloadUrl", "https://www.app.example/download/com.gm.gumi_" + name + ".apk",
                "forcedUpdate", api.forcedUpdate, "isForcedUpdate", api.forcedUpdate, "size", APK.length);
        Map<String, Object> agent = Api.map("agentId", 1, "agentName", "gumi", "hostUrl", "https://www.stock-app.example/",
                "updateInfo", update);
        return Api.GSON.toJson(Api.map("agents", java.util.Collections.singletonList(agent)));
    }

    /** The share page's form: an empty code asks for one, otherwise registers under the key. */
    private static synchronized String share(String key, Map<String, String> form) {
        String phone = form.getOrDefault("phoneNumber", "").trim();
        String code = form.getOrDefault("code", "").trim();
        try {
            if (code.isEmpty()) {
                api.sendRegistSms(phone);
                return "验证码已发送，请注意查看";
            }
            api.register(phone, form.getOrDefault("password", ""), code, key);
            return "注册成功，请下载APP登录";
        } catch (Api.Fail f) {
            return f.getMessage();
        }
    }

    private static String sharePage(String key, String message) {
        String action = "/share/sharing?key=" + escape(key);
        return page("注册", "<p>" + escape(message) + "</p><form method=\"post\" action=\"" + action + "\">"
                + "<input name=\"phoneNumber\" placeholder=\"手机号码\"><input name=\"code\" placeholder=\"短信验证码（留空则获取）\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"密码\"><button type=\"submit\">注册</button></form>");
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + content + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x32 PNG of one colour taken from the seed. */
    static byte[] png(int seed) {
        int w = 64;
        int h = 32;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (0x40 | (seed >> 16));
                raw[at + 1] = (byte) (0x40 | (seed >> 8));
                raw[at + 2] = (byte) (0x40 | seed);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** Query strings and form bodies: name=value pairs, URL-decoded. */
    static Map<String, String> parseForm(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return m;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    static String cookie(String header, String name) {
        if (header != null) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }
}

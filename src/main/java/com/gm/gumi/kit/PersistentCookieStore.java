/*
 * Stores OkHttp cookies both in memory and in the "Cookies_Prefs" preferences so they survive
 * restarts. Memory holds a map from url key to a map from cookie key (name@domain) to Cookie.
 * Preferences hold two kinds of entries: each url key mapped to its comma-joined cookie keys, and
 * each cookie key mapped to the cookie serialized through SerializableOkHttpCookies and written as
 * uppercase hex. The constructor rebuilds memory from those entries, and the add and remove
 * methods update both sides.
 */
package com.gm.gumi.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.gm.gumi.App;
import com.gm.gumi.model.entity.SerializableOkHttpCookies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {

    private static final String LOG_TAG = "PersistentCookieStore";
    private static final String COOKIE_PREFS = "Cookies_Prefs";
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;
    private final SharedPreferences prefs;

    private static PersistentCookieStore instance;

    public static PersistentCookieStore getInstance() {
        if (instance == null) {
            synchronized (PersistentCookieStore.class) {
                if (instance == null) {
                    instance = new PersistentCookieStore();
                }
            }
        }
        return instance;
    }

    private PersistentCookieStore() {
        prefs = App.getContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        cookieMap = new HashMap<>();

        // Every preference value is split on commas and each piece is looked up as a cookie key;
        // pieces with no stored string or that fail to decode are skipped, and a url entry gets an
        // inner map only when one of its cookies decodes.
        Map<String, ?> prefsMap = prefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        if (!cookieMap.containsKey(entry.getKey())) {
                            cookieMap.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }
                        cookieMap.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }

        }
    }

    public String getCookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public void addCookie(String url, Cookie cookie) {
        String name = getCookieKey(cookie);

        // Only persistent cookies are kept in memory; a session cookie instead removes any cookie
        // with the same key from this url's map.
        if (cookie.persistent()) {
            if (!cookieMap.containsKey(url)) {
                cookieMap.put(url, new ConcurrentHashMap<String, Cookie>());
            }
            cookieMap.get(url).put(name, cookie);
        } else {

            if (cookieMap.containsKey(url)) {
                cookieMap.get(url).remove(name);
            }
        }

        // Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = prefs.edit();
        // The url's index entry is rewritten from the current key set, and the encoded cookie is
        // written under its key in both branches.
        ConcurrentHashMap<String, Cookie> cookies = cookieMap.get(url);
        if (cookies != null) {
            prefsWriter.putString(url, TextUtils.join(",", cookies.keySet()));
        }
        prefsWriter.putString(name, encodeCookie(new SerializableOkHttpCookies(cookie)));
        prefsWriter.apply();
    }


    public void addCookies(String url, List<Cookie> cookies) {
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                addCookie(url, cookie);
            }
        }

    }

    public List<Cookie> getCookies(String url) {
        ArrayList<Cookie> ret = new ArrayList<Cookie>();
        // Returns a new list, so callers can change it without touching the store; an unknown url
        // gives an empty list.
        if (cookieMap.containsKey(url))
            ret.addAll(cookieMap.get(url).values());
        return ret;
    }

    public Cookie getCookie(String url) {
        ConcurrentHashMap<String, Cookie> cookies = cookieMap.get(url);
        if (cookies != null)
            return cookies.get(url);
        return null;
    }

    public boolean removeAllCookies() {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        // Clears every entry in the preferences file, both url indexes and encoded cookies, then
        // the memory map; the result is always true.
        prefsWriter.clear();
        prefsWriter.apply();
        prefsWriter.commit();
        cookieMap.clear();
        return true;
    }

    /**
     * Removes the cookie from store
     *
     * @param url    The url this cookie was associated with.
     * @param cookie The cookie to be removed
     * @return a boolean if the cookie exists and is removed successfully from store
     */
    public boolean removeCookie(String url, Cookie cookie) {
        String name = getCookieKey(cookie);
        boolean cookieRemoved = false;

        // Remove cookie from cookieMap (ram)
        if (cookieMap.containsKey(url) && cookieMap.get(url).containsKey(name)) {
            cookieMap.get(url).remove(name);

            // Remove cookie from shared pref (persistent storage)
            SharedPreferences.Editor prefsWriter = prefs.edit();
            if (prefs.contains(name)) {
                prefsWriter.remove(name);
            }
            // The url index is rewritten from the remaining keys; if none remain it becomes an
            // empty string rather than being removed.
            prefsWriter.putString(url, TextUtils.join(",", cookieMap.get(url).keySet()));
            prefsWriter.apply();

            cookieRemoved = true;
        }

        return cookieRemoved;
    }

    public void removeExpiredCookie() {
        // The lookup uses the raw url string and the removal uses the key from HttpUrl.parse(...).host().
        // Removal happens only when both match the stored url key.
        Cookie loginCookie = getCookie("https://www.stock-app.example/");
        if (loginCookie != null && System.currentTimeMillis() > loginCookie.expiresAt()) {
            removeCookie(HttpUrl.parse("https://www.stock-app.example/").host(), loginCookie);
        }
    }

    protected String encodeCookie(SerializableOkHttpCookies cookie) {
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in encodeCookie", e);
            return null;
        }

        // An IOException during serialization makes this return null instead of a hex string.
        return byteArrayToHex(os.toByteArray());
    }

    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Any IOException or ClassNotFoundException is logged and leaves the result null,
            // which the constructor treats as a cookie to skip.
            cookie = ((SerializableOkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d(LOG_TAG, "ClassNotFoundException in decodeCookie", e);
        }

        return cookie;
    }

    protected String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for (byte b : a) {
            // Masking gives 0 to 255, so byte -1 becomes 255 and prints as FF; values under 16 get
            // a leading zero, so 10 prints as 0A.
            int v = b & 0xFF;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    protected byte[] hexToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each two hex digits make one byte: "0A" gives 10 and "FF" gives -1 after the cast;
            // an odd-length string makes the last pair read past the end and throw.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}

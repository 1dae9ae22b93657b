/*
 * Holds OkHttp cookie lists in memory keyed by host, in one lazily created shared object; get,
 * put, remove and clear lock on that object, while getCache hands out the map itself without
 * locking.
 */
package com.gm.gumi.kit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class CookieCache {

    /**
     * Set by each getCookies call; a host with no entry sets it to null, and null is what the
     * caller gets back.
     */
    private List<Cookie> currentCookies = null;
    private Map<String, List<Cookie>> cache = new HashMap<String, List<Cookie>>();

    private static CookieCache instance;

    private CookieCache() {

    }

    public static CookieCache getInstance() {
        if (instance == null) {
            synchronized (CookieCache.class) {
                if (instance == null) {
                    instance = new CookieCache();
                }
            }
        }
        return instance;
    }

    public Map<String, List<Cookie>> getCache() {
        return cache;
    }

    public synchronized List<Cookie> getCookies(String host) {
        try{
            currentCookies = cache.get(host);
        }catch (Exception e){}

        return currentCookies;
    }

    /**
     * Replaces any earlier list for the host and stores the caller's list object itself, not a
     * copy.
     */
    public synchronized void putCookies(String host, List<Cookie> cookies) {
        try{
            cache.put(host, cookies);
        }catch(Exception e){}
    }

    public synchronized void removeCookies(String host) {
        try{
            cache.remove(host);
        }catch(Exception e){}
    }

    public synchronized void clear() {
        try{
            cache.clear();
        }catch(Exception e){}
    }
}

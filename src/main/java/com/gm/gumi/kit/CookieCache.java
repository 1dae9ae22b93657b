package com.gm.gumi.kit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.l;

/**
 * Process-wide in-memory cookie lists keyed by host. Nothing here is persisted.
 */
public class CookieCache {

    private List<l> currentCookies = null;
    private Map<String, List<l>> cache = new HashMap<String, List<l>>();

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

    /**
     * Returns the backing map itself, so edits through it bypass the methods below.
     */
    public Map<String, List<l>> getCache() {
        return cache;
    }

    /**
     * Gives null for an unknown host. The result also stays in currentCookies until the next
     * lookup.
     */
    public List<l> getCookies(String host) {
        try{
            currentCookies = cache.get(host);
        }catch (Exception e){}

        return currentCookies;
    }

    /**
     * Replaces any list held for the host and stores the given list as is.
     */
    public void putCookies(String host, List<l> cookies) {
        try{
            cache.put(host, cookies);
        }catch(Exception e){}
    }

    public void removeCookies(String host) {
        try{
            cache.remove(host);
        }catch(Exception e){}
    }

    public void clear() {
        try{
            cache.clear();
        }catch(Exception e){}
    }
}

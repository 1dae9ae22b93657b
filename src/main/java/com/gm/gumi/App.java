/*
 * Sets up process-wide state for the app. The static block installs default refresh header and
 * footer factories for SmartRefreshLayout when the class loads, before onCreate runs. onCreate
 * stores the application as a static context, initialises KitContext, and registers the network
 * provider with XApi. That provider configures timeouts, logging and a cookie jar that keeps
 * cookies per host in two layers: an in-memory CookieCache in front of a PersistentCookieStore.
 * Last, onCreate creates the DatabaseHolder singleton.
 */
package com.gm.gumi;

import android.app.Application;
import android.content.Context;

import cn.droidlover.xdroidmvp.kit.KitContext;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.kit.DatabaseHolder;
import com.gm.gumi.kit.PersistentCookieStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class App extends Application {
    /**
     * Assigned in onCreate; until then getContext() returns null.
     */
    private static Context context;

    // Setting refresh header and footer
    static {
        // Static registration means every SmartRefreshLayout built later uses these factories
        // unless it sets its own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_activity, R.color.text_two);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);//指定为经典Footer
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getContext() is already non-null for anything that calls it during the
        // rest of onCreate.
        context = this;
        KitContext.init(this);
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                // An empty array adds no interceptors to the HTTP client.
                return new Interceptor[0];
            }

            @Override
            public void configHttps(okhttp3.OkHttpClient.Builder builder) {

            }

            @Override
            public CookieJar configCookie() {
                // Writes go to both layers. Reads try memory first and fill it from the persistent
                // store for that host only on a miss.
                return new CookieJar() {

                    // Both singletons are fetched once, when the jar is created, and every cookie
                    // operation keys them by URL host.
                    CookieCache cookieCache = CookieCache.getInstance();
                    PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                        //Save cookies to memory cache
                        String host = url.host();

                        //If cookies to this host already exist, replace them to avoid duplicate cookies.
                        if (cookieCache.getCookies(host) != null) {
                            cookieCache.removeCookies(host);
                        }
                        // The memory cache is written before the persistent store, so the next
                        // request to this host is served from memory.
                        cookieCache.putCookies(host, cookies);

                        //Save cookies to persistent store
                        cookieStore.addCookies(host, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        //Load cookies from persistent store when memory cache has none for this host
                        if (cookieCache.getCookies(url.host()) == null) {
                            // Whatever the persistent store returns for the host is placed in
                            // memory under that host, even if it is empty.
                            List<Cookie> cookies = cookieStore.getCookies(url.host());
                            cookieCache.putCookies(url.host(), cookies);
                        }

                        //Loading cookie from memory cache
                        List<Cookie> cookies = cookieCache.getCookies(url.host());
                        // Falls back to a new empty list, so the HTTP client gets a list rather
                        // than null when the host has no cookies.
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        }
                        return cookies;
                    }
                };
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                // 15 * 1000 = 15000 ms, so connect and read each time out after 15 seconds.
                return 15*1000;
            }

            @Override
            public long configReadTimeoutMills() {
                return 15*1000;
            }

            @Override
            public boolean configLogEnable() {
                // Returns true regardless of build type, so request logging is always on.
                return true;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }
        });
        // Called only to create the singleton during startup; the returned instance is discarded.
        DatabaseHolder.getInstance();
    }


    public static Context getContext() {
        return context;
    }
}

/*
 * Shows a web page in an in-app WebView, wrapped in pull-to-refresh and a loading/content state
 * view. The URL and title come from intent extras; a tag of 100 swaps in a fixed customer-service
 * page instead. Before the first load, cookies from the app's HTTP cookie stores are copied into
 * the WebView, so the page sees the same session. Page progress drives the spinner and the loading
 * state. It also records the last fully loaded URL, and refresh reloads that URL. The back key
 * walks the WebView history before it closes the screen.
 */
package com.gm.gumi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xstatecontroller.XStateController;
import cn.droidlover.xdroidmvp.router.Router;

import com.gm.gumi.R;
import com.gm.gumi.kit.CookieCache;
import com.gm.gumi.kit.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class WebActivity extends BaseMvpActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.content_layout)
    XStateController contentLayout;

    /**
     * Starts as the "url" extra, unless tag 100 replaces it. It is then overwritten with the
     * WebView's current URL each time a load reaches 100%, so a pull-to-refresh reloads the page
     * the user navigated to rather than the start page.
     */
    private String url;

    private Intent intent;
    private String title;
    /**
     * This is -1 when the extra is absent. Only 100 changes behaviour. The start() helper never
     * puts a tag, so pages opened through it load their given URL.
     */
    private int tag;

    @Override
    public int getMenuRes() {
        return R.menu.menu_web;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public cn.droidlover.xdroidmvp.mvp.IPresent createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        try {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            tag = intent.getIntExtra("tag", -1);
            // A null title is passed through as-is when the "title" extra is missing.
            setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (tag) {
            case 100:
                url = "http://html.ecqun.com/kf/sdk/openwin.html?corpid=YOUR_CORP_ID&cstype=rand&mode=0&cskey=YOUR_CS_KEY&scheme=0";
                break;
        }

        // The loading view must be registered before initWebView starts the load. The first
        // progress callback calls showLoading and relies on it.
        showLoadingView();
        initSwipeRefresh();
        initWebView();
    }

    private void showLoadingView() {
        contentLayout.loadingView(View.inflate(activity, R.layout.view_loading, null));
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.loadUrl(url);
            }
        });
    }

    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs 0–100. Any value below 100 shows the loading state again, and this
                // includes loads started by links or refresh. Reaching 100 stops the spinner and
                // shows content. Each view is null-checked before use.
                if (newProgress == 100) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (contentLayout != null) {
                        contentLayout.showContent();
                    }
                    if (webView != null) {
                        url = webView.getUrl();
                    }
                } else {
                    if (contentLayout != null) {
                        contentLayout.showLoading();
                    }
                }
            }
        });

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser. The intercept override only delegates to the default.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript, DOM storage and database storage are switched on for pages that rely on
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // A cached copy is used only while its HTTP headers say it is fresh, so a refresh fetches
        // a changed page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(true);

        // Cookies must be in place before loadUrl. Otherwise the first request goes out without
        // the app's session.
        syncCookies();

        webView.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled. It goes back one page when the WebView
        // has history and otherwise finishes. Returning true consumes the key either way.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView along with the activity and resumes it in onResume.
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // Detach the WebView from its parent before destroying it
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            // The view is taken out of its parent and emptied first, then destroyed.
            webView.destroy();
        }
    }

    /**
     * Passes only url and title, so tag stays -1 in the started screen.
     */
    public static void start(Activity context, String url, String title) {
        Router.newIntent(context).to(WebActivity.class)
                .putString("url", url)
                .putString("title", title)
                .launch();
    }


    // Copies the app's HTTP cookies into the WebView's cookie manager
    private void syncCookies() {
        // Cookies for the fixed site host are looked up in three places in turn: the in-memory
        // cache, then the persistent store, then the network provider's cookie jar. The first
        // non-empty result wins.
        PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();
        CookieCache cookieCache = CookieCache.getInstance();
        HttpUrl url = HttpUrl.parse("https://www.stock-app.example/");
        List<Cookie> cookies = cookieCache.getCookies(url.host());
        if (cookies == null || cookies.isEmpty()) {
            cookies = cookieStore.getCookies(url.host());
        }
        if (cookies == null || cookies.isEmpty()) {
            cookies = XApi.getCommonProvider().configCookie().loadForRequest(url);
        }
        StringBuffer sb = new StringBuffer();
        // Each cookie's string form goes on its own line; setCookie takes one cookie per call.
        for (Cookie cookieItem : cookies) {
            // Example: cookies "a=1; path=/" and "b=2; path=/" become "a=1; path=/\nb=2;
            // path=/\n". Splitting on the newline yields exactly two entries, because split drops
            // the trailing empty string.
            sb.append(cookieItem.toString()).append("\n");
        }

        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // The WebView's existing cookies, including session ones, are cleared first, so afterwards
        // it holds only the app's current cookies for this host.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        cookieManager.setAcceptCookie(true);
        for (String cookieString : sb.toString().split("\n")) {
            cookieManager.setCookie("https://www.stock-app.example/", cookieString);
        }
        // Flushes the cookies set above using the legacy sync API.
        CookieSyncManager.getInstance().sync();

    }

}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface b {
    Interceptor[] a();

    void a(OkHttpClient.Builder builder);

    CookieJar b();

    c c();

    long d();

    long e();

    boolean f();

    boolean g();
}

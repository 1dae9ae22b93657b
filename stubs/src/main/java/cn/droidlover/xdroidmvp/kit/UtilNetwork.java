// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilNetwork {
    private static NetworkInfo info() {
        ConnectivityManager cm = (ConnectivityManager) w.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean a() {
        NetworkInfo info = info();
        return info != null && info.isConnected();
    }

    public static boolean b() {
        NetworkInfo info = info();
        return info != null && info.isAvailable();
    }
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilNetwork {
    private static NetworkInfo info() {
        ConnectivityManager cm = (ConnectivityManager) KitContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = info();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        NetworkInfo info = info();
        return info != null && info.isAvailable();
    }
}

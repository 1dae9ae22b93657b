// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.pm.PackageManager;

public class f {
    public static String a() {
        try {
            return w.context.getPackageManager().getPackageInfo(w.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int b() {
        try {
            return w.context.getPackageManager().getPackageInfo(w.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

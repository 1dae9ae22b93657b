// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.pm.PackageManager;

public class VersionKit {
    public static String getVersionName() {
        try {
            return KitContext.context.getPackageManager().getPackageInfo(KitContext.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            return KitContext.context.getPackageManager().getPackageInfo(KitContext.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

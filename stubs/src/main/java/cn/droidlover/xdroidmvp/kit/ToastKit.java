// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.widget.Toast;

public class ToastKit {
    public static void showShort(String msg) {
        Toast.makeText(KitContext.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(KitContext.context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(KitContext.context, msg, Toast.LENGTH_LONG).show();
    }
}

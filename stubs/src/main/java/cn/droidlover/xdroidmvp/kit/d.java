// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.widget.Toast;

public class d {
    public static void a(String msg) {
        Toast.makeText(w.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void a(int resId) {
        Toast.makeText(w.context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void b(String msg) {
        Toast.makeText(w.context, msg, Toast.LENGTH_LONG).show();
    }
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.widget.Toast;

public class v {
    public static void a(int resId) {
        Toast.makeText(w.context, resId, Toast.LENGTH_SHORT).show();
    }
}

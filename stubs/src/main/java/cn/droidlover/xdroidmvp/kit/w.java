// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;

public class w {
    static Context context;

    public static void a(Context context) {
        w.context = context.getApplicationContext();
    }
}

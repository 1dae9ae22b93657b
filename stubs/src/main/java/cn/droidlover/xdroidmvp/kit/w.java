// Stand-in for XDroidMvp, written from this project's callers.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;

public class w {
    static Context context;

    public static void a(Context context) {
        w.context = context.getApplicationContext();
    }
}

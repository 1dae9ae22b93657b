// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;

public class KitContext {
    static Context context;

    public static void init(Context context) {
        KitContext.context = context.getApplicationContext();
    }
}

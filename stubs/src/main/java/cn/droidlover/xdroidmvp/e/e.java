// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.e;

import android.content.Context;

/**
 * Lifecycle delegate of a screen; this project's screens need no work done in it.
 */
public class e implements d {
    public static d a(Context context) {
        return new e();
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}

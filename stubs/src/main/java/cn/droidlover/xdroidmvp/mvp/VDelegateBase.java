// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.mvp;

import android.content.Context;

/**
 * Lifecycle delegate of a screen; this project's screens need no work done in it.
 */
public class VDelegateBase implements VDelegate {
    public static VDelegate create(Context context) {
        return new VDelegateBase();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destory() {
    }
}

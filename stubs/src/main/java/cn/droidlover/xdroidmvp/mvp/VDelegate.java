// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.mvp;

/**
 * Lifecycle delegate of a screen (destory is spelled as in XDroidMvp).
 */
public interface VDelegate {
    void resume();

    void pause();

    void destory();
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachView(V v);

    void detachView();
}

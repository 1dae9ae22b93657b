// Stand-in for XDroidMvp, written from this project's callers.
package cn.droidlover.xdroidmvp.e;

public interface a<V> {
    void attachView(V v);

    void detachView();
}

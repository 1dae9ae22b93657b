// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.e;

public interface a<V> {
    void attachView(V v);

    void detachView();
}

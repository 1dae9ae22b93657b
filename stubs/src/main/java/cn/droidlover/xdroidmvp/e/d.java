// Stand-in for XDroidMvp, written from this project's callers.
package cn.droidlover.xdroidmvp.e;

public interface d {
    void a();

    void b();

    void c();
}

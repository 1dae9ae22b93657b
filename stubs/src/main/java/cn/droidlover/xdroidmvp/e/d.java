// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.e;

public interface d {
    void a();

    void b();

    void c();
}

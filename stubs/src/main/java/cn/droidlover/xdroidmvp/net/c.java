// Stand-in for XDroidMvp, written from this project's callers.
package cn.droidlover.xdroidmvp.net;

public interface c {
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.net;

public interface RequestHandler {
}

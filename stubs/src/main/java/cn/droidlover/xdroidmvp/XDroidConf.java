// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp;

public class XDroidConf {
    public static boolean DEV = false;
}

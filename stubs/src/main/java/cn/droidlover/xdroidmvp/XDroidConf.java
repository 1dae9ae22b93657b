// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp;

public class XDroidConf {
    public static String CACHE_SP_NAME = "config";

    public static boolean DEV = false;
}

// Stand-in for XDroidMvp, written from this project's callers.
package cn.droidlover.xdroidmvp;

public class a_2 {
    public static boolean i = false;
}

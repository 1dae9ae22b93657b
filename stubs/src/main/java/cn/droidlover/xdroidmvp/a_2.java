// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp;

public class a_2 {
    public static boolean i = false;
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.b;

import java.util.HashSet;
import java.util.Set;

public class a {
    private static final a BUS = new a();
    private final Set<Object> subscribers = new HashSet<>();

    public static a a() {
        return BUS;
    }

    public void a(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void b(Object subscriber) {
        subscribers.remove(subscriber);
    }
}

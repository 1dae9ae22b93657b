// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.event;

import java.util.HashSet;
import java.util.Set;

public class BusProvider {
    private static final BusProvider BUS = new BusProvider();
    private final Set<Object> subscribers = new HashSet<>();

    public static BusProvider getBus() {
        return BUS;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}

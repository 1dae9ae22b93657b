package com.gm.gumi.kit;

/**
 * No-op for a network delay while static content loads. It returns at once, so the UI thread
 * is never blocked.
 */
public class DelayKit {

    public static void delay(long millis) {
    }
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import java.util.Locale;

public class NumberKit {
    public static String format(double value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    public static String format(String value, int digits) {
        return format(parse(value), digits);
    }

    /**
     * Parses a number that may carry thousands separators; empty or invalid text gives 0.
     */
    public static double parse(String value) {
        try {
            return Double.parseDouble(value.replace(",", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Replaces the characters from start (inclusive) to end (exclusive), clipped to the text.
     */
    public static String replace(String src, String repl, int start, int end) {
        int from = Math.min(Math.max(start, 0), src.length());
        int to = Math.min(Math.max(end, from), src.length());
        return new StringBuilder(src).replace(from, to, repl).toString();
    }
}

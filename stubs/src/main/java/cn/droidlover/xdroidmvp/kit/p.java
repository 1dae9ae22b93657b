// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.SharedPreferences;

public class p {
    private final SharedPreferences prefs;

    private p(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static p a(Context context) {
        return a(context, "config");
    }

    public static p a(Context context, String fileName) {
        return new p(context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    public String a(String key) {
        return prefs.getString(key, "");
    }

    public void a(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void a(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void a(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void a(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public String b(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int b(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean b(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float b(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public void a() {
        prefs.edit().clear().apply();
    }
}

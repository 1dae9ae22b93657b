// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.SharedPreferences;

import cn.droidlover.xdroidmvp.XDroidConf;

public class SharedPref {
    private final SharedPreferences prefs;

    private SharedPref(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPref getInstance(Context context) {
        return getInstance(context, XDroidConf.CACHE_SP_NAME);
    }

    public static SharedPref getInstance(Context context, String fileName) {
        return new SharedPref(context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}

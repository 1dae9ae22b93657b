// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class a {
    private Activity from;
    private Intent intent = new Intent();
    private int requestCode = -1;

    public static a a(Activity from) {
        a router = new a();
        router.from = from;
        return router;
    }

    public a a(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public a a(Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }

    public a a(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public a a(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public a a(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public a a(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public a a(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public a a(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public void a() {
        if (requestCode >= 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }
}

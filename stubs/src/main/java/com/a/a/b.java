// Stand-in for RxPermissions, written from this project's callers.
package com.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import io.reactivex.Observable;

public class b {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;
    private boolean logging;

    public b(Activity activity) {
        this.activity = activity;
    }

    /**
     * Turns logging of permission requests on or off.
     */
    public void a(boolean logging) {
        this.logging = logging;
    }

    /**
     * Whether the permission is granted now.
     */
    public boolean a(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permissions that are not granted yet, then emits whether all of them are
     * granted.
     */
    public Observable<Boolean> b(String... permissions) {
        if (!allGranted(permissions)) {
            if (logging) {
                Log.d("RxPermissions", "requesting " + permissions.length + " permission(s)");
            }
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        return Observable.just(allGranted(permissions));
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!a(permission)) {
                return false;
            }
        }
        return true;
    }
}

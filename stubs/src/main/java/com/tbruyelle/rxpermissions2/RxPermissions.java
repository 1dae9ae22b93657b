// Stand-in for RxPermissions: only the part this app uses.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Turns logging of permission requests on or off.
     */
    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /**
     * Whether the permission is granted now.
     */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permissions that are not granted yet through a headless fragment, then emits
     * whether the user granted all of them when the answer comes back.
     */
    public Observable<Boolean> request(String... permissions) {
        if (!allGranted(permissions)) {
            if (logging) {
                Log.d("RxPermissions", "requesting " + permissions.length + " permission(s)");
            }
            Request request = new Request();
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(request, "RxPermissions").commitNow();
            request.requestPermissions(permissions, REQUEST_CODE);
            return request.answer;
        }
        return Observable.just(true);
    }

    /** The headless fragment that asks and receives the user's answer. */
    public static class Request extends Fragment {
        final AsyncSubject<Boolean> answer = AsyncSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer.onNext(granted);
            answer.onComplete();
        }
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityKit {
    public static void start(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }

    public static void start(Bundle extras, Activity from, Class<?> to) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }

    /**
     * Hides the soft keyboard for the activity's focused view.
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

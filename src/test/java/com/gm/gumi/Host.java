package com.gm.gumi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.gm.gumi.ui.activity.LoginActivity;
import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.WelcomeActivity;

/**
 * Does the host's part for the start class and the tests: launches the activities the app starts,
 * keeps them as a back stack, hands results back, and runs the main looper.
 */
public final class Host {

    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private Host() {
    }

    /** Runs the main looper (and its clock) until the condition holds, waiting for network answers. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while (answers that may arrive, timers). */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Starts the backend stand-in and the launcher, then opens the activity it starts. */
    public static MainActivity start() {
        BackendServer.start();
        stack.clear();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        welcome.pause().stop().destroy();
        return launch(MainActivity.class, next);
    }

    /** Starts the app and logs in through its login screen from the mine tab. */
    public static MainActivity startLoggedIn(String phone, String password) {
        MainActivity main = start();
        main.findViewById(R.id.rb_mine).performClick();
        idle(300);
        main.findViewById(R.id.btn_login).performClick();
        LoginActivity login = next();
        type(login, R.id.et_name, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
        back();
        return main;
    }

    /** The next activity started by the app, waiting for it on the main looper. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the next activity the app started on top of the current one; one declared singleTask
     * that is in the stack already has those above it closed and gets the intent instead.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent intent = nextStarted();
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        String name = intent.getComponent().getClassName();
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    && stack.stream().anyMatch(c -> c.get().getClass().getName().equals(name))) {
                while (!stack.peek().get().getClass().getName().equals(name)) {
                    stack.pop().stop().destroy();
                }
                stack.peek().newIntent(intent).resume();
                idle(300);
                return (T) stack.peek().get();
            }
            return launch((Class<T>) Class.forName(name), intent);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates, starts and resumes an activity from an intent the app sent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        idle(300);
        return controller.get();
    }

    /** Closes the top activity, hands its result to the one below (if it asked) and resumes that one. */
    public static Activity back() {
        ActivityController<? extends Activity> top = stack.pop();
        Activity done = top.get();
        ShadowActivity finished = Shadows.shadowOf(done);
        top.pause().stop().destroy();
        Activity below = stack.peek().get();
        try {
            Shadows.shadowOf(below).receiveResult(done.getIntent(), finished.getResultCode(), finished.getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code
        }
        stack.peek().resume();
        idle(300);
        return below;
    }

    /** Recreates the top activity as the system does on a configuration change, with its saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate() {
        stack.peek().recreate();
        idle(300);
        return (T) stack.peek().get();
    }

    /** Answers the app's last permission request as the user would, granting or denying it. */
    public static void answerPermissions(boolean grant) {
        Activity top = stack.peek().get();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(top).getLastRequestedPermission();
        if (grant) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ReflectionHelpers.callInstanceMethod(Activity.class, top, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
        idle(100);
    }

    /** Types into an edit text of a screen. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Every shown text of a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

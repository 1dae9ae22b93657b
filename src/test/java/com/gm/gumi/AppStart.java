/*
 * Runs the app from the welcome screen to the main screen and clicks each tab in turn. At each
 * step it prints the screen's texts and saves a PNG of it under target/screens, named after the
 * step. Native graphics mode makes the drawing produce real pixels.
 */
package com.gm.gumi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import com.gm.gumi.ui.activity.MainActivity;
import com.gm.gumi.ui.activity.WelcomeActivity;

/**
 * The start: runs the app in its host (Robolectric) against the backend stand-in, from the launcher to the
 * five tabs, printing what each screen shows and drawing it into target/screens/. Run with
 * `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(welcome, "welcome");
        // The intent the welcome screen started is launched to get the main activity.
        MainActivity main = Host.launch(MainActivity.class, Host.nextStarted());
        show(main, "main");
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // Clicks every child of the tab group, idling 500 ms so each tab has loaded before it is
        // captured.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            Host.idle(500);
            show(main, "tab" + i);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + "): " + Host.texts(root));
        // A root not yet laid out reports a size of 0, so 480x800 is used to keep createBitmap's
        // sizes positive.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory; mkdirs creates it when missing.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

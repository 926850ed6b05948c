package com.welvetix.simulatorbattlephysics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The host's part of a start: launches the manifest's launcher activity (the application comes
 * from the manifest), prints each window that the plug-in added and saves target/screen.png.
 * Run with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window == decor) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            // Kept on screen the way the window manager keeps a window without FLAG_LAYOUT_NO_LIMITS.
            Rect frame = new Rect(lp.x, lp.y, lp.x + window.getWidth(), lp.y + window.getHeight());
            Gravity.applyDisplay(lp.gravity, new Rect(0, 0, screen.getWidth(), screen.getHeight()), frame);
            System.out.println("window " + window.getClass().getName() + " x=" + lp.x + " y=" + lp.y
                    + " size=" + window.getWidth() + "x" + window.getHeight()
                    + " shown at " + frame.left + "," + frame.top + " on a " + screen.getWidth() + "x"
                    + screen.getHeight() + " screen, visible child " + visibleChild(window));
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/screen.png");
    }

    private static String visibleChild(View window) {
        if (window instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) window;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return group.getChildAt(i).getClass().getName();
                }
            }
        }
        return "none";
    }
}

package com.game.plugin;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.game.plugin.utils.CachedThreadPool;
import com.game.plugin.widget.FWLayout;
import com.game.plugin.widget.FwCrackContent;
import com.welvetix.simulatorbattlephysics.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game's activity as the host does and reaches the plug-in's floating window.
 */
public class PluginTestSupport {

    public static ActivityController<GameActivity> launch() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The floating window of the plug-in, or null when none is shown. */
    public static FWLayout window() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof FWLayout) {
                return (FWLayout) view;
            }
        }
        return null;
    }

    public static WindowManager.LayoutParams windowParams() {
        return (WindowManager.LayoutParams) window().getLayoutParams();
    }

    public static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * A touch as the window gets it from the system: raw screen coordinates, and local ones on the
     * icon at the window's top-left corner.
     */
    public static void touchIcon(int action, float rawX, float rawY) {
        MotionEvent event = event(action, rawX, rawY);
        event.offsetLocation(10 - rawX, 10 - rawY);
        window().dispatchTouchEvent(event);
    }

    /** The panel, once the icon has opened it. */
    public static FwCrackContent panel() {
        FWLayout window = window();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof FwCrackContent) {
                return (FwCrackContent) window.getChildAt(i);
            }
        }
        return null;
    }

    /** A touch as the host forwards it: through the activity's decor view. */
    public static boolean forward(Activity activity, int action, float x, float y) {
        return activity.getWindow().getDecorView().dispatchTouchEvent(event(action, x, y));
    }

    /** Waits until every record sent so far has been written. */
    public static void drainSends() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        CachedThreadPool.getIns().executeSingle(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        done.await(5, TimeUnit.SECONDS);
    }
}

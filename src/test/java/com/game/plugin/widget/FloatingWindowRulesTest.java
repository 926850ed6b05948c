package com.game.plugin.widget;

import static com.game.plugin.PluginTestSupport.event;
import static com.game.plugin.PluginTestSupport.launch;
import static com.game.plugin.PluginTestSupport.panel;
import static com.game.plugin.PluginTestSupport.touchIcon;
import static com.game.plugin.PluginTestSupport.window;
import static com.game.plugin.PluginTestSupport.windowParams;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.game.plugin.Direction;
import com.game.plugin.app.PluginApplication;
import com.welvetix.simulatorbattlephysics.PluginCrackContentTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The rules the floating window rests on, on the default 320x470 screen with a 45px icon.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowRulesTest {

    @Test
    public void firstShowPlaceFollowsTheDirectionThenTheStoredPlaceIsKept() {
        assertFirstPlace(Direction.CENTER_TOP, 500, 0);
        assertArrayEquals(new int[]{500, 0}, FWDataUtils.getIns().getLocation(10, 10, 0));
        assertFirstPlace(Direction.RIGHT_CENTER, 1000, 950);
        assertFirstPlace(Direction.LEFT_BOTTOM, 0, 2000);
    }

    private static void assertFirstPlace(Direction direction, int x, int y) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("FW", Context.MODE_PRIVATE).edit().clear().commit();
        PluginApplication.attachApplication(app, direction, false, Arrays.asList(PluginCrackContentTask.CRACK_INFO));
        assertArrayEquals(new int[]{x, y}, FWDataUtils.getIns().getLocation(1000, 2000, 100));
        assertArrayEquals(new int[]{x, y}, FWDataUtils.getIns().getLocation());
    }

    @Test
    public void releaseSnapsToTheNearerEdgeOfItsQuarter() {
        launch();
        assertReleaseSnaps(100, 60, 100, 0);
        assertReleaseSnaps(260, 150, 275, 150);
        assertReleaseSnaps(40, 300, 0, 300);
        assertReleaseSnaps(200, 400, 200, 425);
    }

    private static void assertReleaseSnaps(int releaseX, int releaseY, int x, int y) {
        FWDataUtils.getIns().setLocation(0, 0);
        touchIcon(MotionEvent.ACTION_DOWN, 0, 0);
        touchIcon(MotionEvent.ACTION_UP, releaseX, releaseY);
        assertEquals(x, windowParams().x);
        assertEquals(y, windowParams().y);
        assertArrayEquals(new int[]{x, y}, FWDataUtils.getIns().getLocation());
    }

    @Test
    public void aPressIsNoClickWhenItMovesPastTheSlopOrLastsOver150Ms() throws InterruptedException {
        launch();
        touchIcon(MotionEvent.ACTION_DOWN, 297, 257);
        touchIcon(MotionEvent.ACTION_MOVE, 267, 257);
        touchIcon(MotionEvent.ACTION_UP, 267, 257);
        assertNull(panel());

        touchIcon(MotionEvent.ACTION_DOWN, 297, 257);
        Thread.sleep(200);
        touchIcon(MotionEvent.ACTION_UP, 297, 257);
        assertNull(panel());
    }

    @Test
    public void forwardedTouchesAreMatchedAgainstTheWindowKeptOnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("FW", Context.MODE_PRIVATE).edit().putBoolean("first", false).putInt("x", 320).putInt("y", 460).commit();
        FWDataUtils.getIns().attachApplication(app);
        launch();

        MotionEvent inside = event(MotionEvent.ACTION_DOWN, 300, 440);
        assertTrue(window().dispatchTouchEventFix(inside));
        assertEquals(300f, inside.getX(), 0f);
        assertEquals(440f, inside.getY(), 0f);
        assertFalse(window().dispatchTouchEventFix(event(MotionEvent.ACTION_DOWN, 300, 420)));
    }
}

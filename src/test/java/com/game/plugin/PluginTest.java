package com.game.plugin;

import static com.game.plugin.PluginTestSupport.drainSends;
import static com.game.plugin.PluginTestSupport.forward;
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

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.utils.UnzipAssets;
import com.game.plugin.bean.CrackItemData;
import com.game.plugin.widget.FWDataUtils;
import com.game.plugin.widget.FwMainIcon;
import com.game.plugin.widget.FwTitleView;
import com.game.plugin.widget.check.CheckView;
import com.welvetix.simulatorbattlephysics.GameActivity;
import com.welvetix.simulatorbattlephysics.PluginCrackContentTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * What the plug-in does, on the default 320x470 screen, where the 45px icon first shows at the
 * right edge, halfway down.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowLocalSocket.written.reset();
    }

    @Test
    public void firstStartReleasesTheDataPackOnce() {
        File placeholder = new File(app.getFilesDir().getParent(), "gamedata/placeholder.txt");
        assertTrue(placeholder.exists());
        assertTrue(app.getSharedPreferences("yqqsdata", Context.MODE_PRIVATE).getBoolean("isFisrt", false));

        placeholder.delete();
        UnzipAssets.releaseData(app, "icon.png");
        assertFalse(placeholder.exists());
    }

    @Test
    public void iconShowsAtTheDirectionsPlaceFirstAndAtTheStoredPlaceLater() {
        ActivityController<GameActivity> first = launch();
        assertTrue(window().getChildAt(0) instanceof FwMainIcon);
        assertEquals(View.VISIBLE, window().getChildAt(0).getVisibility());
        assertEquals(320, windowParams().x);
        assertEquals(235, windowParams().y);
        SharedPreferences fw = app.getSharedPreferences("FW", Context.MODE_PRIVATE);
        assertEquals(320, fw.getInt("x", -1));
        assertEquals(235, fw.getInt("y", -1));
        first.pause().stop().destroy();

        fw.edit().putInt("x", 12).putInt("y", 34).commit();
        FWDataUtils.getIns().attachApplication(app);
        launch();
        assertEquals(12, windowParams().x);
        assertEquals(34, windowParams().y);
    }

    @Test
    public void dragMovesTheWindowAndReleaseSnapsToTheNearestEdge() {
        launch();
        touchIcon(MotionEvent.ACTION_DOWN, 297, 257);
        touchIcon(MotionEvent.ACTION_MOVE, 200, 100);
        assertEquals(223, windowParams().x);
        assertEquals(78, windowParams().y);

        touchIcon(MotionEvent.ACTION_UP, 200, 100);
        assertEquals(223, windowParams().x);
        assertEquals(0, windowParams().y);
        assertArrayEquals(new int[]{223, 0}, FWDataUtils.getIns().getLocation());
        assertEquals(View.VISIBLE, window().getChildAt(0).getVisibility());
    }

    @Test
    public void aNewDragBelowTheStatusBarStartsWhereTheLastOneLeftTheIcon() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
        controller.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        touchIcon(MotionEvent.ACTION_DOWN, 297, 257);
        touchIcon(MotionEvent.ACTION_MOVE, 200, 200);
        int y = windowParams().y;

        touchIcon(MotionEvent.ACTION_DOWN, 200, 200);
        touchIcon(MotionEvent.ACTION_MOVE, 200, 200);
        assertEquals(y, windowParams().y);
    }

    @Test
    public void tapOnTheIconOpensThePanelInEnglish() {
        openPanel();
        assertEquals(View.GONE, window().getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals("Close", ((FwTitleView) panel().getChildAt(0)).getText().toString());
        assertEquals("MuchGold:", switchLabel(1));
        assertEquals("MuchArm:", switchLabel(2));
        assertEquals("SpeedUp:", switchLabel(3));
        assertEquals("UnlockAll", ((TextView) panel().getChildAt(4)).getText().toString());
        assertEquals("MuchGem", ((TextView) panel().getChildAt(5)).getText().toString());
        assertEquals(6, panel().getChildCount());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void panelIsInChineseOnAChineseLocale() {
        openPanel();
        assertEquals("关闭", ((FwTitleView) panel().getChildAt(0)).getText().toString());
        assertEquals("无限战斗金币:", switchLabel(1));
        assertEquals("无限钻石(生效)", ((TextView) panel().getChildAt(5)).getText().toString());
    }

    @Test
    public void switchFlipsItsItemAndSendsTheState() throws Exception {
        openPanel();
        CrackItemData gold = PluginCrackContentTask.CRACK_INFO[0];
        boolean before = gold.open;
        ViewGroup row = (ViewGroup) panel().getChildAt(1);
        assertTrue(row.getChildAt(1) instanceof CheckView);

        row.getChildAt(1).performClick();
        assertEquals(!before, gold.open);
        row.getChildAt(0).performClick();
        assertEquals(before, gold.open);

        drainSends();
        ByteBuffer expected = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        expected.putInt(8).put("MuchGold".getBytes()).putInt(before ? 0 : 1);
        expected.putInt(8).put("MuchGold".getBytes()).putInt(before ? 1 : 0);
        assertArrayEquals(expected.array(), ShadowLocalSocket.written.toByteArray());
    }

    @Test
    public void buttonSendsTheCurrentTime() throws Exception {
        openPanel();
        int start = (int) System.currentTimeMillis();
        panel().getChildAt(4).performClick();
        int end = (int) System.currentTimeMillis();

        drainSends();
        ByteBuffer record = ByteBuffer.wrap(ShadowLocalSocket.written.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(4 + 9 + 4, record.remaining());
        assertEquals(9, record.getInt());
        byte[] name = new byte[9];
        record.get(name);
        assertEquals("UnlockAll", new String(name));
        int value = record.getInt();
        assertTrue(value - start >= 0 && end - value >= 0);
    }

    @Test
    public void titleClosesThePanelBackToTheIcon() {
        openPanel();
        panel().getChildAt(0).performClick();
        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.VISIBLE, window().getChildAt(0).getVisibility());
    }

    @Test
    public void forwardedTouchesReachTheWindowOnlyInsideIt() {
        Activity activity = launch().get();
        assertTrue(forward(activity, MotionEvent.ACTION_DOWN, 297, 257));
        assertFalse(forward(activity, MotionEvent.ACTION_DOWN, 100, 100));
    }

    @Test
    public void destroyingTheActivityRemovesItsWindow() {
        launch().pause().resume().pause().stop().destroy();
        assertNull(window());
    }

    private static void openPanel() {
        launch();
        touchIcon(MotionEvent.ACTION_DOWN, 297, 257);
        touchIcon(MotionEvent.ACTION_UP, 297, 257);
    }

    private static String switchLabel(int index) {
        return ((TextView) ((ViewGroup) panel().getChildAt(index)).getChildAt(0)).getText().toString();
    }
}

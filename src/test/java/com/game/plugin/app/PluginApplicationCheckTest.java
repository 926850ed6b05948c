package com.game.plugin.app;

import static com.game.plugin.PluginTestSupport.drainSends;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.game.plugin.ShadowLocalSocket;
import com.game.plugin.widget.item.CrackItemButton;
import com.welvetix.simulatorbattlephysics.PluginCrackContentTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PluginApplicationCheckTest {

    @Test
    public void withItsDialogOnAndNoMarketAppTheCheckRefusesAndNothingIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginApplication.attachApplication(app, Arrays.asList(PluginCrackContentTask.CRACK_INFO), false, true);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ShadowLocalSocket.written.reset();

        assertFalse(PluginApplication.mApp.check(activity));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        LinearLayout layout = new LinearLayout(activity);
        CrackItemButton.addItemButtonLayout(layout, PluginCrackContentTask.CRACK_INFO[3]);
        layout.getChildAt(0).performClick();
        drainSends();
        assertEquals(0, ShadowLocalSocket.written.size());
    }
}

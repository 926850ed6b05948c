package com.game.plugin.utils;

import android.app.Application;
import android.content.res.Resources;

public class PluginUtils {

    private static Application mApplication;

    public static void attachApplication(Application application) {
        mApplication = application;
    }

    /**
     * Height in pixels of the system bar at the top of the screen, or 0 where there is none.
     */
    public static int getActionBarHeight() {
        Resources resources = mApplication.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

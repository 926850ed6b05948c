/*
 * Stores the floating window's top-left position, plus a first-show flag, in a private
 * SharedPreferences file. attachApplication must be called before anything else, because it opens
 * the file and loads the flag. The first location request computes a start position from the app's
 * configured Direction and saves it. Later requests read the saved values back. FwMainIcon writes
 * to the shared instance during drags, and ToolsLayoutParamsHelper reads from it.
 */
package com.game.plugin.widget;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.game.plugin.Direction;
import com.game.plugin.app.PluginApplication;
import com.game.plugin.utils.LoggerUtils;

public class FWDataUtils {

    private static final String NAME = "FW";
    private static final String KEY_X = "x";
    private static final String KEY_Y = "y";
    private static final String KEY_FIRST = "first";

    public static final int TYPE_MAIN = 0;

    private Application mApplication;
    private static FWDataUtils mIns = new FWDataUtils();
    /**
     * In-memory copy of the stored flag, so the first-show branch runs only once until the stored
     * flag is reset.
     */
    private boolean mFirstShow;

    private SharedPreferences preferences;

    public static FWDataUtils getIns() {
        return mIns;
    }


    public void attachApplication(Application application) {
        mApplication = application;
        preferences = mApplication.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        mFirstShow = preferences.getBoolean(KEY_FIRST, true);
    }

    public void setLocation( int x, int y) {
        preferences.edit().putInt(KEY_X, x).putInt(KEY_Y, y).apply();
    }

    /**
     * Example: width 1080, height 1920, bar 100 and RIGHT_CENTER give x = 1080 and y = (1920 -
     * 100) / 2 = 910. An axis no branch matches stays 0, so LEFT_TOP gives (0, 0).
     */
    public int[] getLocation(int width, int height, int actionBarHeight) {
        int[] i = new int[2];
        LoggerUtils.i("mFirstShow==",mFirstShow);
        if (mFirstShow) {
            mFirstShow=false;
            Direction direction = PluginApplication.mApp.getDirection();
            LoggerUtils.i("Direction==",direction);
            // Cleared both in memory and on disk before the position is computed.
            preferences.edit().putBoolean(KEY_FIRST, false).apply();
            if (Direction.CENTER_TOP.equals(direction) || Direction.CENTER_BOTTOM.equals(direction)) {
                i[0] = width / 2;
            } else if (Direction.RIGHT_TOP.equals(direction) || Direction.RIGHT_CENTER.equals(direction) || Direction.RIGHT_BOTTOM.equals(direction)) {
                i[0] = width;
            }
            if (Direction.LEFT_CENTER.equals(direction) || Direction.RIGHT_CENTER.equals(direction)) {
                i[1] = (height - actionBarHeight) / 2;
            } else if (Direction.LEFT_BOTTOM.equals(direction) || Direction.CENTER_BOTTOM.equals(direction) || Direction.RIGHT_BOTTOM.equals(direction)) {
                i[1] = height;
            }
            // Saved so that later calls, including the no-argument getLocation, return the same
            // point.
            setLocation( i[0], i[1]);
        } else {
            i[0] = preferences.getInt(KEY_X, 0);
            i[1] = preferences.getInt(KEY_Y, 0);
        }
        LoggerUtils.i(i[0], i[1],width,height);
        return i;
    }

    /**
     * Returns only the saved point, or (0, 0) if none is stored. It does not touch the first-show
     * flag.
     */
    public int[] getLocation() {
        int[] i = new int[2];
        i[0] = preferences.getInt(KEY_X, 0);
        i[1] = preferences.getInt(KEY_Y, 0);
        return i;
    }
}

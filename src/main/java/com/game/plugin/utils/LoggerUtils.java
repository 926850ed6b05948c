package com.game.plugin.utils;

import android.util.Log;

/**
 * Logs under one tag.
 */
public class LoggerUtils {

    private static final String TAG = "GamePlugin";

    public static void i(Object... objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(object);
        }
        Log.i(TAG, builder.toString());
    }

    public static void logStackTraceElement() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            Log.i(TAG, element.toString());
        }
    }
}

package com.game.plugin.utils;

import android.app.Application;

public class DisplayUtils {

    private static DisplayUtils mIns = new DisplayUtils();
    private float density;

    public static DisplayUtils getIns() {
        return mIns;
    }

    public void initApplication(Application application) {
        density = application.getResources().getDisplayMetrics().density;
    }

    public int dip2px(int dip) {
        return Math.round(dip * density);
    }
}

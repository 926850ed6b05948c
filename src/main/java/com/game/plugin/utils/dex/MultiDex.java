package com.game.plugin.utils.dex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}

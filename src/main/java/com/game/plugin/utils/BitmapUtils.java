package com.game.plugin.utils;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.game.plugin.app.PluginApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the plug-in's images from the assets; each call returns a new Drawable.
 */
public class BitmapUtils {

    private static BitmapUtils mIns = new BitmapUtils();
    private Application mApplication;

    public static BitmapUtils getIns() {
        return mIns;
    }

    public void attach(Application application) {
        mApplication = application;
    }

    public Drawable getMainIcon() {
        return getAssetDrawable(PluginApplication.mApp.isIconWhite() ? "fw_icon_white.png" : "fw_icon.png");
    }

    public Drawable getBackNor() {
        return getAssetDrawable("fw_back_nor.png");
    }

    public Drawable getBackPre() {
        return getAssetDrawable("fw_back_pre.png");
    }

    private Drawable getAssetDrawable(String name) {
        try {
            InputStream in = mApplication.getAssets().open(name);
            try {
                return new BitmapDrawable(mApplication.getResources(), in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Owns the WindowManager params of the floating window, and adds, moves and removes that window.
 * The constructor measures the top inset and asks FWDataUtils for the start position, which on
 * first run is computed from the configured direction. It then builds top-left-gravity params, so
 * x and y are screen offsets. setContentView attaches the FWLayout and places it. Later
 * updateLayoutParams calls from the icon move it, and each update also tells the layout its
 * position for touch mapping. onDestroy removes the window and clears every reference, so the
 * helper is not usable afterwards.
 */
package com.game.plugin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.game.plugin.utils.LoggerUtils;
import com.game.plugin.utils.PluginUtils;

public class ToolsLayoutParamsHelper {

    private WindowManager mWindowManager;

    private Activity mActivity;

    private WindowManager.LayoutParams mLayoutParams;
    private FWLayout mContentView;

    private int actionBarHeight;

    public ToolsLayoutParamsHelper(Activity context) {
        mActivity = context;
        checkActionBarHeight();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] ints = FWDataUtils.getIns().getLocation(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels,actionBarHeight);
        // Always null in a new instance, so the params are built on every construction.
        if (mLayoutParams == null) {
            mLayoutParams = new WindowManager.LayoutParams();
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            mLayoutParams.format = PixelFormat.RGBA_8888;
            // Not focusable and not touch-modal, so key input and touches outside the window reach
            // the activity. Watching outside touches delivers ACTION_OUTSIDE to the window.
            mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    |WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            mLayoutParams.gravity= Gravity.LEFT|Gravity.TOP;
            mLayoutParams.x = ints[0];
            mLayoutParams.y = ints[1];
            mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mLayoutParams.height =WindowManager.LayoutParams.WRAP_CONTENT;
            mLayoutParams.softInputMode= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
    }

    /**
     * A fullscreen activity has no bar above its content, so the inset becomes 0.
     */
    public void checkActionBarHeight() {
        int flag = mActivity.getWindow().getAttributes().flags;
        LoggerUtils.i("checkActionBarHeight",(flag & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        LoggerUtils.i("checkActionBarHeight",(flag & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL));
        LoggerUtils.i("checkActionBarHeight",(flag & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH));
        actionBarHeight = PluginUtils.getActionBarHeight();
        if ((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN)==WindowManager.LayoutParams.FLAG_FULLSCREEN){
            actionBarHeight=0;
        }

    }

    public int getActionBarHeight() {
        return actionBarHeight;
    }


    public void updateLayout() {
        // Passes the position to the layout first, so dispatchTouchEventFix uses the same offset
        // as the window.
        mContentView.setXY(mLayoutParams.x,mLayoutParams.y);
        // The first call adds the window; later calls move it in place.
        if (mContentView.getParent() == null) {
            mWindowManager.addView(mContentView, mLayoutParams);
        } else {
            mWindowManager.updateViewLayout(mContentView, mLayoutParams);
        }
    }

    public void removeLayout() {
        if (mContentView != null && mContentView.getParent() != null) {
            // Removes the view synchronously, so it is detached before this method returns.
            mWindowManager.removeViewImmediate(mContentView);
        }
    }

    public void updateLayoutParams(int x, int y) {
        mLayoutParams.x = x;
        mLayoutParams.y = y;
        updateLayout();
    }

    public void setContentView(FWLayout view) {
        mContentView = view;
        int[] ints = FWDataUtils.getIns().getLocation();
        // This also adds the window at the stored position, because the layout has no parent yet.
        updateLayoutParams(ints[0],ints[1]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hides the status bar over the floating window and keeps the layout stable while bars
            // are hidden.
            mContentView.setSystemUiVisibility(                  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    /**
     * Must not be followed by updateLayoutParams, because the params and window manager are set to
     * null here.
     */
    public void onDestroy() {
        removeLayout();
        mContentView=null;
        mActivity=null;
        mWindowManager=null;
        mLayoutParams=null;
    }

}

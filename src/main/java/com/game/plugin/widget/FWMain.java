/*
 * Drives the floating window for one activity. attach reads the screen size, creates the window
 * helper once, builds the FWLayout on first use and shows the icon. The icon and the content panel
 * swap visibility. Tapping the icon opens the panel, and either the panel's back action or a touch
 * outside a visible child returns to the icon. Both views are created on first show and afterwards
 * only hidden or shown. onTouch forwards outside events to the layout's offset-aware dispatch.
 */
package com.game.plugin.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.game.plugin.interfaces.OnPluginFwCrackListener;
import com.game.plugin.utils.BitmapUtils;
import com.game.plugin.utils.DisplayUtils;
import com.game.plugin.utils.LoggerUtils;

public class FWMain {
    private static final String TAG = FWMain.class.getSimpleName();
    private Activity mActivity;

    private FWLayout mFWLayout;
    private ToolsLayoutParamsHelper mHelper;
    private int widthPixels;
    private int heightPixels;
    private int minPixel;
    private FwMainIcon mFWIcon;
    private FwCrackContent mFwCrackContent;

    /**
     * Always true here, so each attach adds the layout and shows the icon.
     */
    private boolean isMod=true;

    public void attach(Activity activity) {
        mActivity = activity;
        widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
        // The smaller screen side is passed to the content panel when it is built.
        minPixel = Math.min(widthPixels, heightPixels);
        // Kept across resumes: the window is added through the first helper, which must also remove it.
        if (mHelper == null)
            mHelper = new ToolsLayoutParamsHelper(activity);
        if (isMod) {
            addFwLayout();
            showFw();
        }
    }

    public static ViewGroup getParent(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }



    private void addFwLayout() {
        if (mFWLayout == null) {
            mFWLayout = new FWLayout(mActivity);
            mFWLayout.setOnDismissListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFwIcon();
                }
            });
            // setContentView also places the window at the stored position and adds it.
            mHelper.setContentView(mFWLayout);
        }
    }


    private void showFw() {
        showFwIcon();
    }

    private int mFwType=FWDataUtils.TYPE_MAIN;

    private void showFwIcon() {
        if (mFwCrackContent != null) {
            mFwCrackContent.setVisibility(View.GONE);
        }
        if (mFWIcon == null) {
            mFWIcon=new FwMainIcon(mActivity)
                    .setMinPadding(mHelper.getActionBarHeight())
                    .setToolHelper(mHelper);
            mFWIcon.setImageDrawable(BitmapUtils.getIns().getMainIcon());
            // Square icon, 45 dp converted to pixels.
            int iconWidth = DisplayUtils.getIns().dip2px(45);
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(iconWidth,iconWidth);
            mFWLayout.addView(mFWIcon,layoutParams);
            mFWIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFWIcon.setVisibility(View.GONE);
                    showFwContentLayout();
                }
            });
        }
        // Runs on every call, so reusing an existing icon simply shows it again.
        mFWIcon.setVisibility(View.VISIBLE);

    }

    public void showFwContentLayout() {
        if (mFWIcon != null) {
            mFWIcon.setVisibility(View.GONE);
        }
        if (mFwCrackContent == null) {
            mFwCrackContent = new FwCrackContent(mActivity, minPixel, new OnPluginFwCrackListener() {
                @Override
                public void onBackClick() {
                    showFwIcon();
                }
            });
            mFWLayout.addView(mFwCrackContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFwCrackContent.setVisibility(View.VISIBLE);
    }

    /**
     * Takes an Activity rather than Object, so it overloads Object.equals instead of overriding
     * it. It tells whether this instance serves the given activity.
     */
    public boolean equals(Activity activity) {
        if (activity != null) {
            return activity.equals(mActivity);
        }
        return false;
    }
    /**
     * Removes the window only if the layout was built. The layout and helper references held here
     * remain set.
     */
    public void onDestroy(Activity activity) {
        if (mFWLayout != null&&mHelper!=null) {
            mHelper.onDestroy();
        }
    }

    /**
     * Needs attach to have built the layout first; otherwise mFWLayout is null.
     */
    public boolean onTouch(MotionEvent event) {
        boolean b = mFWLayout.dispatchTouchEventFix(event);
        LoggerUtils.i(TAG,"mFWLayout.onInterceptTouchEvent(event)",b);
        return b;
    }
}

/*
 * Draggable icon image inside the floating window. On touch down it records the raw finger
 * position and the saved window position. Each move adds the finger's change to that start, clamps
 * the result to the screen, saves it through FWDataUtils and moves the window through the helper.
 * Release or cancel snaps the window to the nearest screen edge and saves the result; a short
 * release with little movement also fires a click. setMinPadding and setToolHelper must be called
 * before touches arrive.
 */
package com.game.plugin.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.game.plugin.utils.LoggerUtils;

public class FwMainIcon extends ImageView {
    private static final int ALPHA_FULL = 250;
    private static final int ALPHA_LIGHT = 125;
    private static final String TAG = FwMainIcon.class.getSimpleName();
    private long mClickTime;
    /**
     * Distance in pixels a finger may move and still count as a tap.
     */
    private int mTouchSlop;
    private boolean mIsBeingDragged;
    private int mLastMotionX;
    private int mLastMotionY;
    private int mPointX;
    private int mPointY;
    private int screenWidth;
    private int screenHeight;
    private ToolsLayoutParamsHelper helper;
    /**
     * Lowest y the snapped window may take; FWMain sets it from the helper's action-bar height.
     */
    private int mMinPadding;
    private boolean mPerformClick;
    public FwMainIcon(Context context) {
        super(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }



    public FwMainIcon setMinPadding(int minPadding) {
        mMinPadding = minPadding;
        return this;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LoggerUtils.i(TAG,"onTouchEvent",event.getAction());
        final int action = event.getAction();

        // Raw screen coordinates are used because the window moves during the drag, so
        // view-relative positions would shift under the finger.
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int[] point= FWDataUtils.getIns().getLocation();
                mLastMotionX = x;
                mLastMotionY = y;
                mPointX=point[0];
                mPointY=point[1];
                mIsBeingDragged = true;
                mPerformClick=true;
                mClickTime= System.currentTimeMillis();
                // Returning true on down keeps the rest of the gesture coming to this view.
                return mIsBeingDragged;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example: window starting at x 300 with the finger moving from 500 to 560 gives
                // 360. The result is clamped to the range 0 to screenWidth minus the icon width.
                int offsetX = Math.max(mPointX+x-mLastMotionX, 0);
                offsetX=Math.min(offsetX,screenWidth-getWidth());
                int offsetY = Math.max(mPointY+y-mLastMotionY, 0);
                offsetY=Math.min(offsetY,screenHeight-getHeight());
                // The stored place is the window's own, read back as the start of the next drag.
                FWDataUtils.getIns().setLocation(offsetX,offsetY);
                helper.updateLayoutParams(offsetX, offsetY);
                if (mPerformClick){
                    // Once false it stays false, even if the finger returns to where it started.
                    mPerformClick=Math.abs(mLastMotionX-x)<mTouchSlop&&Math.abs(mLastMotionY-y)<mTouchSlop;
                }
                return mIsBeingDragged;
            }
            case MotionEvent.ACTION_UP:
                // A click needs release within 150 ms of down, with the finger never past the touch slop.
                mPerformClick= mPerformClick && (System.currentTimeMillis() - mClickTime) <= 150;
                if (mPerformClick){
                    mPerformClick=Math.abs(mLastMotionX-x)<mTouchSlop&&Math.abs(mLastMotionY-y)<mTouchSlop;
                }
                if (mPerformClick) {
                    performClick();
                }
                // falls through: snap to the nearest edge like a cancel
            case MotionEvent.ACTION_CANCEL:{

                int offsetX = Math.max(mPointX+x-mLastMotionX, 0);
                offsetX=Math.min(offsetX,screenWidth-getWidth());
                // Unlike during a move, y here is held at or below the top padding rather than 0.
                int offsetY = Math.max(mPointY+y-mLastMotionY, mMinPadding);
                offsetY=Math.min(offsetY,screenHeight-getHeight());

                // Fractions of the icon centre pick a screen quadrant, then snap to the nearer of
                // its two edges. Example: screen width 1080, icon 100 wide at x 200 gives 250/1080 ≈
                // 0.23, the left half.
                float offX=1.0f*(offsetX+getWidth()/2)/screenWidth;
                float offY=1.0f*(offsetY+getHeight()/2)/(screenHeight-mMinPadding);
                if (offX<0.5){

                    if (offY<0.5){
                        // Top-left quadrant: a window nearer the left edge than the top snaps to x
                        // = 0; otherwise it snaps to the top padding. Example: x 100, y 400 gives
                        // x = 0.
                        if (offsetX<offsetY){
                            offsetX=0;
                        }else {
                            offsetY=mMinPadding;
                        }
                    }else {
                        // Bottom-left quadrant: compares the distance to the left edge with the
                        // distance to the screen bottom.
                        if (offsetX<screenHeight-offsetY){
                            offsetX=0;
                        }else {
                            offsetY=screenHeight-getHeight();
                        }
                    }

                }else {

                    if (offY<0.5){
                        // Right half: the distance to the right edge is measured from the window's
                        // left side.
                        if (screenWidth-offsetX<offsetY){
                            offsetX=screenWidth-getWidth();
                        }else {
                            offsetY=mMinPadding;
                        }
                    }else {
                        if (screenWidth-offsetX<screenHeight-offsetY){
                            offsetX=screenWidth-getWidth();
                        }else {
                            offsetY=screenHeight-getHeight();
                        }
                    }

                }
                helper.updateLayoutParams(offsetX, offsetY);
                FWDataUtils.getIns().setLocation(offsetX,offsetY);

            }
        }

        // Release, cancel and any other action return false.
        return false;
    }

    public FwMainIcon setToolHelper(ToolsLayoutParamsHelper helper) {
        this.helper = helper;
        return this;
    }
}

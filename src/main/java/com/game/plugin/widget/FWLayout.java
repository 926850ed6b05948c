/*
 * Root view of the floating window; it holds the icon and the content panel. Besides the normal
 * touch path, dispatchTouchEventFix takes events given in screen-like coordinates. It shifts them
 * by the window position last passed to setXY, which ToolsLayoutParamsHelper.updateLayout sets.
 * Only events that fall inside the window are forwarded. onTouchEvent reports a down-press outside
 * a visible child to the dismiss listener, which FWMain uses to return to the icon.
 */
package com.game.plugin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.game.plugin.utils.LoggerUtils;

public class FWLayout extends FrameLayout {
    private static final String TAG = FWLayout.class.getSimpleName();
    /**
     * The window's x and y offsets, kept in step with the window params through setXY.
     */
    private int x;
    private int y;
    public FWLayout(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dp = super.dispatchTouchEvent(ev);
        LoggerUtils.i(TAG,"dispatchTouchEvent",dp);
        return dp;
    }

    public boolean dispatchTouchEventFix(MotionEvent ev) {
        LoggerUtils.i(TAG,"dispatchTouchEventFix=======================================");
        LoggerUtils.i(TAG,"dispatchTouchEventFix",getParent(),x,y);
        Rect bounds=new Rect();
        // The local visible rect starts at the view's own origin; offsetting it moves it into the
        // event's coordinate frame.
        getLocalVisibleRect(bounds);
        int containsX= (int) ev.getX();
        int containsY= (int) ev.getY();
        LoggerUtils.i(TAG,"dispatchTouchEventFix",bounds,x,y,ev.getRawX(),ev.getRawY(),ev.getX(),ev.getY());
        int offX = x;
        int offY = y;
        // Clamps the offset so the bounds end at the screen edge. Example: y 1800, height 200,
        // screen 1920 gives 2000 > 1920, so offY becomes 1720.
        if (bounds.height()+offY> getContext().getResources().getDisplayMetrics().heightPixels){
            offY = getContext().getResources().getDisplayMetrics().heightPixels-bounds.height();
        }
        if (bounds.width()+offX> getContext().getResources().getDisplayMetrics().widthPixels){
            offX = getContext().getResources().getDisplayMetrics().widthPixels-bounds.width();
        }
        bounds.offset(offX,offY);
        LoggerUtils.i(TAG,"dispatchTouchEventFix",bounds.height(), getContext().getResources().getDisplayMetrics().heightPixels,offX,offY);
        if (bounds.contains(containsX,containsY)) {
            // Shifts the event into local coordinates for dispatch, then shifts it back so the
            // caller's event is left as it was.
            ev.offsetLocation(-offX,-offY);
            boolean dp = dispatchTouchEvent(ev);
            LoggerUtils.i(TAG,"dispatchTouchEventFix",ev.getRawX(),ev.getRawY(),ev.getX(),ev.getY());
            ev.offsetLocation(offX,offY);
            LoggerUtils.i(TAG,"dispatchTouchEventFix",dp);
            return dp;
        }
        // Touches outside the window are not dispatched and are reported as unhandled.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        LoggerUtils.i(TAG,"onInterceptTouchEvent",ev.getAction());
        boolean intercepted = super.onInterceptTouchEvent(ev);
        LoggerUtils.i(TAG,"onInterceptTouchEvent",intercepted);
        return intercepted;
    }


    public View.OnClickListener mDismissListener;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LoggerUtils.i(TAG,"onTouchEvent",event.getAction());
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            int x= (int) event.getX();
            int y= (int) event.getY();
            final int childCount = getChildCount();
            // The listener fires once for each visible child that misses the point, so it can fire
            // more than once on one down-press.
            for (int i = 0; i < childCount; i++) {
                Rect rect=new Rect();
                View child = getChildAt(i);
                if (child.getVisibility()== VISIBLE) {
                    child.getLocalVisibleRect(rect);
                    if (!rect.contains(x,y)&&mDismissListener!=null){
                        mDismissListener.onClick(this);
                    }
                }
            }
        }
        // The default handling still runs after any dismissal.
        boolean b = super.onTouchEvent(event);
        LoggerUtils.i(TAG,"onTouchEvent",b);
        return b;
    }

    public void setOnDismissListener(OnClickListener listener) {
        this.mDismissListener = listener;
    }

    public void onDestroy(Activity activity) {
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

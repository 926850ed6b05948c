package com.game.plugin.widget.check;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A switch drawn as a rounded track with a knob: green with the knob right when on, grey with the
 * knob left when off. A tap flips it.
 */
public class CheckView extends View {

    private static final int TRACK_ON = 0xff34c759;
    private static final int TRACK_OFF = 0xff8e8e93;

    private final CheckHelper mHelper = new CheckHelper();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();

    public CheckView(Context context) {
        super(context);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        setCheck(!mHelper.isCheck());
        return super.performClick();
    }

    public void setCheck(boolean check) {
        mHelper.setCheck(this, check);
        invalidate();
    }

    public void setOnCheckListener(CheckHelper.OnCheckListener listener) {
        mHelper.setOnCheckListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        mTrack.set(0, 0, getWidth(), height);
        mPaint.setColor(mHelper.isCheck() ? TRACK_ON : TRACK_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        mPaint.setColor(0xffffffff);
        float knobX = mHelper.isCheck() ? getWidth() - radius : radius;
        canvas.drawCircle(knobX, radius, radius - 2, mPaint);
    }
}

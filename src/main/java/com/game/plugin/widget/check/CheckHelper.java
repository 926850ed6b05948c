package com.game.plugin.widget.check;

import android.view.View;

/**
 * State and listener of a CheckView.
 */
public class CheckHelper {

    public interface OnCheckListener {
        void onCheckChange(View v, boolean isCheck);
    }

    private boolean mCheck;
    private OnCheckListener mOnCheckListener;

    public boolean isCheck() {
        return mCheck;
    }

    /**
     * Stores the state and tells the listener when it changed.
     */
    public void setCheck(View v, boolean check) {
        if (mCheck == check) {
            return;
        }
        mCheck = check;
        if (mOnCheckListener != null) {
            mOnCheckListener.onCheckChange(v, check);
        }
    }

    public void setOnCheckListener(OnCheckListener listener) {
        mOnCheckListener = listener;
    }
}

package com.game.plugin.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Label of a switch row.
 */
public class FwCrackItemView extends TextView {

    public FwCrackItemView(Context context) {
        super(context);
        setTextColor(0xffffffff);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}

package com.game.plugin.drawable.crack;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

import com.game.plugin.utils.DisplayUtils;

/**
 * Rounded background of a panel button, lighter while pressed.
 */
public class CrackButtonBgDrawable extends GradientDrawable {

    public CrackButtonBgDrawable() {
        setCornerRadius(DisplayUtils.getIns().dip2px(4));
        setColor(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{},
                },
                new int[]{
                        0xff4a8fe0,
                        0xff2b6cb8,
                }
        ));
    }
}

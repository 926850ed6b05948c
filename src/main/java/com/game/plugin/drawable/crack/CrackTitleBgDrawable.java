package com.game.plugin.drawable.crack;

import android.graphics.drawable.GradientDrawable;

import com.game.plugin.utils.DisplayUtils;

/**
 * Background of the panel's title bar, rounded at the top like the panel.
 */
public class CrackTitleBgDrawable extends GradientDrawable {

    public CrackTitleBgDrawable() {
        float radius = DisplayUtils.getIns().dip2px(6);
        setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        setColor(0xff3a3f4b);
    }
}

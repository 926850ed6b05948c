/*
 * Title bar for the panel. It shows a back icon on the left, with a separate image while pressed,
 * and has a custom background. The white text turns half transparent while pressed, and the label
 * is Chinese or English depending on PluginApplication.isChinese.
 */
package com.game.plugin.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.game.plugin.app.PluginApplication;
import com.game.plugin.drawable.crack.CrackTitleBgDrawable;
import com.game.plugin.utils.BitmapUtils;
import com.game.plugin.utils.DisplayUtils;

public class FwTitleView extends TextView {
    public FwTitleView(Context context) {
        super(context);
        // 15 dp right padding only.
        setPadding(0, 0, DisplayUtils.getIns().dip2px(15), 0);
        StateListDrawable stateListDrawable=new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},BitmapUtils.getIns().getBackPre());
        // The empty state set matches every state, so it must follow the pressed entry;
        // StateListDrawable uses the first matching entry.
        stateListDrawable.addState(new int[]{},BitmapUtils.getIns().getBackNor());
        setCompoundDrawablesWithIntrinsicBounds(stateListDrawable,null,null,null);
        setBackgroundDrawable(new CrackTitleBgDrawable());
        setGravity(Gravity.LEFT|Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // Uses the same first-match order as the drawable: pressed gives 0x80 alpha (about half),
        // and every other state gives opaque white.
        ColorStateList colorStateList=new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{},
        }, new int[]{
                0x80ffffff,
                0xffffffff
        });
        setTextColor(colorStateList);
        setTextSize(15);
        if (PluginApplication.isChinese()) {
            setText("关闭");
        }else {
            setText("Close");
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawablesWithIntrinsicBounds calls this method, so the left icon ends up 20
        // dp square instead of its intrinsic size.
        if (left != null) {
            left.setBounds(0, 0, DisplayUtils.getIns().dip2px(20), DisplayUtils.getIns().dip2px(20));
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}

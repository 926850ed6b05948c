package com.game.plugin.widget;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.game.plugin.app.PluginApplication;
import com.game.plugin.bean.CrackItemData;
import com.game.plugin.interfaces.OnPluginFwCrackListener;
import com.game.plugin.utils.DisplayUtils;
import com.game.plugin.widget.item.CrackItemButton;
import com.game.plugin.widget.item.CrackItemCheck;

/**
 * The panel: a Close title, then one row per item, switches for type 0 and buttons for type 1.
 * Its width is a share of the smaller screen side, so it fits either orientation.
 */
public class FwCrackContent extends LinearLayout {

    private final int mWidth;

    public FwCrackContent(Activity activity, int minPixel, final OnPluginFwCrackListener listener) {
        super(activity);
        mWidth = minPixel * 3 / 4;
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.getIns().dip2px(6));
        background.setColor(0xe6202329);
        setBackgroundDrawable(background);
        setPadding(0, 0, 0, DisplayUtils.getIns().dip2px(8));

        FwTitleView titleView = new FwTitleView(activity);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getIns().dip2px(35)));

        for (CrackItemData itemData : PluginApplication.mApp.getCrackDataList()) {
            if (itemData.type == 0) {
                CrackItemCheck.addItemCheckLayout(this, itemData);
            } else if (itemData.type == 1) {
                CrackItemButton.addItemButtonLayout(this, itemData);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}

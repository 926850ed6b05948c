package com.game.plugin.widget.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.game.plugin.app.PluginApplication;
import com.game.plugin.bean.CrackItemData;
import com.game.plugin.utils.DisplayUtils;
import com.game.plugin.utils.LoggerUtils;
import com.game.plugin.utils.SocketUtils;
import com.game.plugin.widget.FwCrackItemView;
import com.game.plugin.widget.check.CheckHelper;
import com.game.plugin.widget.check.CheckView;

/**
 * 创建选项
 */
public class CrackItemCheck {


    public static void addItemCheckLayout(final LinearLayout contentLayout, final CrackItemData itemData) {
        LoggerUtils.i("CrackItemCheck", itemData.key, itemData.value);
        final Context context = contentLayout.getContext();
        LinearLayout itemlayout = new LinearLayout(context);
        itemlayout.setGravity(Gravity.CENTER);
        final FwCrackItemView textView = new FwCrackItemView(context);
        final CheckView checkView = new CheckView(context);

        if (PluginApplication.isChinese()) {
            textView.setText(itemData.value + ":");
        } else {
            textView.setText(itemData.en + ":");
        }
        textView.setTextSize(14);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!PluginApplication.mApp.check(v.getContext())) {
                    return;
                }
                //切换checkView的状态，由onCheckChange回调处理
                checkView.setCheck(!itemData.open);
            }
        });
        //宽度0配合权重1填满剩余空间
        itemlayout.addView(textView, new LinearLayout.LayoutParams(0, DisplayUtils.getIns().dip2px(35), 1f));

        checkView.setCheck(itemData.open);
        checkView.setOnCheckListener(new CheckHelper.OnCheckListener() {

            @Override
            public void onCheckChange(View v, boolean isCheck) {
                LoggerUtils.i(isCheck);
                itemData.open = isCheck;
                //发送当前开关状态
                SocketUtils.getIns().send(itemData.key, itemData.open ? 1 : 0);
            }
        });
        itemlayout.addView(checkView, new LinearLayout.LayoutParams(DisplayUtils.getIns().dip2px(40), DisplayUtils.getIns().dip2px(20)));
        itemlayout.setPadding(DisplayUtils.getIns().dip2px(15), 0, DisplayUtils.getIns().dip2px(15), 0);
        contentLayout.addView(itemlayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getIns().dip2px(30)));
    }
}

package com.game.plugin.widget.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.plugin.app.PluginApplication;
import com.game.plugin.bean.CrackItemData;
import com.game.plugin.drawable.crack.CrackButtonBgDrawable;
import com.game.plugin.utils.DisplayUtils;
import com.game.plugin.utils.SocketUtils;

/**
 * 创建功能按钮
 */
public class CrackItemButton {

    public static void addItemButtonLayout(final LinearLayout contentLayout, final CrackItemData itemData) {
        final Context context = contentLayout.getContext();
        final TextView textView;
        textView = new TextView(context);
        if (PluginApplication.isChinese()) {
            textView.setText(itemData.value);
        } else {
            textView.setText(itemData.en);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        //按钮文字的点击颜色
        textView.setTextColor(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{},
                },
                new int[]{
                        0x80ffffff,
                        0xffffffff,
                }
        ));
        //按钮背景
        textView.setBackgroundDrawable(new CrackButtonBgDrawable());

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!PluginApplication.mApp.check(v.getContext())) {
                    return;
                }
                //按钮文字含该标记时，按类名实例化并启动对应的Activity
                if (itemData.value.contains("启动黑屏点我")) {
                    Activity activity = null;
                    try {
                        activity = (Activity) Class.forName("com.tocaboca.tocalifeworld.test").newInstance();
                        Intent inte = new Intent(context,activity.getClass());
                        context.startActivity(inte);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
                //将按钮的key和当前时间发送出去
                SocketUtils.getIns().send(itemData.key, (int) System.currentTimeMillis());
            }
        });
        LinearLayout.LayoutParams lp_btn = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getIns().dip2px(26));
        lp_btn.topMargin = DisplayUtils.getIns().dip2px(2);
        lp_btn.bottomMargin = DisplayUtils.getIns().dip2px(2);
        lp_btn.leftMargin = DisplayUtils.getIns().dip2px(15);
        lp_btn.rightMargin = DisplayUtils.getIns().dip2px(15);
        contentLayout.addView(textView, lp_btn);
    }
}

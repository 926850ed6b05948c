package com.game.plugin.zz.esp;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.game.plugin.utils.AssetsViewHelper;
import com.game.plugin.utils.Udp;

public class FloatService extends Service {
    private static FloatService Instance;

    public static void ShowFloat(Context context)
    {
        if(Instance == null) {
            Intent intent = new Intent(context, FloatService.class);
            context.startService(intent);
        }
    }

    public static void HideFloat()
    {
        if(Instance != null)
        {
            Instance.Hide();
        }
    }


    LinearLayout mFloatLayout;
    WindowManager.LayoutParams params;
    WindowManager manager;


    @Override
    public void onCreate() {
        super.onCreate();

        Instance = this;
        if(!Udp.isUdpRunning) {
            Log.d("Fuck","开启线程");
            new Udp().start();
            Udp.isUdpRunning = true;
        }

        SetFloatView();
     }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void Hide()
    {
        Instance = null;
        manager.removeView(mFloatLayout);
        stopSelf();
        onDestroy();
    }


    private void SetFloatView() {
       mFloatLayout = (LinearLayout) AssetsViewHelper.width(getApplication()).getAssetsLayout("float_view.xml");
        Application application = this.getApplication();
        manager =(WindowManager)application.getSystemService(Context.WINDOW_SERVICE);
        params = getParams();
        manager.addView(mFloatLayout, params);
    }

    //创建悬浮窗口设置布局参数的方法
    private WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        wmParams.format = PixelFormat.RGBA_8888;   // 设置图片格式，效果为背景透明
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |//不获取焦点
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;//触摸事件穿透到下层窗口

        wmParams.gravity = Gravity.LEFT | Gravity.TOP;   //调整悬浮窗口至左上角

        //以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 0;

        //悬浮窗口铺满屏幕
        if (manager != null) {
            wmParams.width = manager.getDefaultDisplay().getWidth();
            wmParams.height = manager.getDefaultDisplay().getHeight();
        }
        return wmParams;
    }

}

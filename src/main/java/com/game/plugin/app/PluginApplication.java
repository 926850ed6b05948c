package com.game.plugin.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.game.plugin.Direction;
import com.game.plugin.bean.CrackItemData;
import com.game.plugin.interfaces.PluginActivityLifecycleCallbacks;
import com.game.plugin.utils.BitmapUtils;
import com.game.plugin.utils.DisplayUtils;
import com.game.plugin.utils.PluginUtils;
import com.game.plugin.utils.SocketUtils;
import com.game.plugin.utils.dex.MultiDex;
import com.game.plugin.widget.FWDataUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class PluginApplication {

    private static final String TAG = PluginApplication.class.getSimpleName();

    public boolean check(Context context) {
        if (!isOpenDialog)
            return true;
        try {
            mApplication.getPackageManager().getPackageInfo("com.lion.market", 0);
        } catch (Exception e) {
            new AlertDialog.Builder(context).setMessage("请先下载安装虫虫助手，才可使用修改器功能~")
                    .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
            return false;
        }

        return true;
    }

    private static boolean isOpenDialog = false;



    public static boolean isChinese(){
        Locale defaultLocal;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            defaultLocal = LocaleList.getDefault().get(0);
        } else {
            defaultLocal = Locale.getDefault();
        }
        if ("US".equals(defaultLocal.getCountry()))
            defaultLocal = mApplication.getResources().getConfiguration().locale;
        String lan = defaultLocal.getLanguage();
        String str = defaultLocal.getLanguage()+"-"+defaultLocal.getCountry();
        Log.d("coins","defaultLocal=="+str);
        if( Locale.CHINA.getLanguage().equals(lan)
                || Locale.CHINESE.getLanguage().equals(lan)
                || Locale.TAIWAN.getLanguage().equals(lan)
                || Locale.TRADITIONAL_CHINESE.getLanguage().equals(lan)
                || Locale.SIMPLIFIED_CHINESE.getLanguage().equals(lan)){
            return true;
        }else{
            return false;
        }
    }

    public static PluginApplication mApp;

    public void onCreate() {
        mApp = this;
    }

    public String getPackageName() {
        return mApplication.getPackageName();
    }

    static {
        System.loadLibrary("mod");
    }

    private static Application mApplication;

    private byte[] bytes = new byte[4096];

    private SharedPreferences mSharedPreferences;
    private List<CrackItemData> mCrackDataList;
    private Direction direction;//小图标显示方向
    private boolean iconWhite;//小图标显示颜色


    protected void attachBaseContext(Application application) {
        mApplication = application;
        MultiDex.install(application);
        SocketUtils.getIns().setApplication(application);
        FWDataUtils.getIns().attachApplication(application);
        PluginUtils.attachApplication(application);
        DisplayUtils.getIns().initApplication(application);
        BitmapUtils.getIns().attach(application);
    }

    public static void attachApplication(Application application) {
    }

    public static void attachApplication(Application application, Direction direction, boolean iconWhite, List<CrackItemData> crackDataList) {
        application.registerActivityLifecycleCallbacks(new PluginActivityLifecycleCallbacks());
        PluginApplication pluginApplication = new PluginApplication();
        pluginApplication.mCrackDataList = crackDataList;
        pluginApplication.direction = direction;
        pluginApplication.iconWhite = iconWhite;
        pluginApplication.attachBaseContext(application);
        pluginApplication.onCreate();
    }
    public static void attachApplication(Application application,List<CrackItemData> crackDataList,boolean white,boolean isOpenDialog) {
        application.registerActivityLifecycleCallbacks(new PluginActivityLifecycleCallbacks());
        PluginApplication.isOpenDialog=isOpenDialog;
        PluginApplication pluginApplication = new PluginApplication();
        pluginApplication.mCrackDataList = crackDataList;
        pluginApplication.iconWhite = white;
        pluginApplication.direction = Direction.RIGHT_CENTER;
        pluginApplication.attachBaseContext(application);
        pluginApplication.onCreate();
    }

    private void copySignature() {
        try {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mApplication);
            String keystore = mSharedPreferences.getString("game.keystore", "");
            if (TextUtils.isEmpty(keystore)) {
                InputStream in = mApplication.getAssets().open("game.keystore");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int len = -1;
                while ((len = in.read(bytes)) != -1) {
                    baos.write(bytes, 0, len);
                }
                bytes = baos.toByteArray();
                keystore = Base64.encodeToString(bytes, Base64.DEFAULT);
                mSharedPreferences.edit().putString("game.keystore", keystore).apply();
            } else {
                bytes = Base64.decode(keystore, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public byte[] getSignatures() {
        return bytes;
    }

    public List<CrackItemData> getCrackDataList() {
        return mCrackDataList;
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isIconWhite() {
        return iconWhite;
    }
}

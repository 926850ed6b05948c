package androidx.multidex;

import com.example.utils.UnzipAssets;
import com.game.plugin.app.PluginApplication;
import com.welvetix.simulatorbattlephysics.PluginCrackContentTask;
import com.savegame.SavesRestoringPortable;

import java.util.Arrays;

public class CultiDexApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        SavesRestoringPortable.DoSmth(this);
        super.onCreate();
        PluginApplication.attachApplication(this, Arrays.asList(PluginCrackContentTask.CRACK_INFO), false, false);
        UnzipAssets.releaseData(this,"icon.png");
    }
}

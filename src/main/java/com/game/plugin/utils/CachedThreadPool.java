package com.game.plugin.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedThreadPool {

    private static CachedThreadPool mIns = new CachedThreadPool();
    // One thread, so tasks run one after another in the order given.
    private final ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();

    public static CachedThreadPool getIns() {
        return mIns;
    }

    public void executeSingle(Runnable runnable) {
        mSingleExecutor.execute(runnable);
    }
}

package com.welvetix.simulatorbattlephysics;

import com.game.plugin.bean.CrackItemData;

public class PluginCrackContentTask {


    private static final CrackItemData CRACK_0 = new CrackItemData("MuchGold", "无限战斗金币", 0,"MuchGold");
    private static final CrackItemData CRACK_1 = new CrackItemData("MuchArm", "无限放置战士", 0,"MuchArm");
    private static final CrackItemData CRACK_2 = new CrackItemData("SpeedUp", "游戏加速x3", 0, "SpeedUp");

    private static final CrackItemData CRACK_3 = new CrackItemData("UnlockAll", "解锁所有战士", 1, "UnlockAll");
    private static final CrackItemData CRACK_4 = new CrackItemData("MuchGem", "无限钻石(生效)",1,"MuchGem");


    public static final CrackItemData[] CRACK_INFO = {CRACK_0, CRACK_1, CRACK_2, CRACK_3, CRACK_4};



}

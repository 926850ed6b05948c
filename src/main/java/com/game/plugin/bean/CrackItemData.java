package com.game.plugin.bean;

/**
 * One row of the panel: type 0 is a switch, type 1 a button. value is the Chinese label, en the
 * English one; key is what is sent to the mod library.
 */
public class CrackItemData {

    public String key;
    public String value;
    public int type;
    public String en;
    public boolean open;

    public CrackItemData(String key, String value, int type, String en) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.en = en;
    }
}

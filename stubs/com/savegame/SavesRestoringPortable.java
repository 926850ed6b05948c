/*
 * Stand-in for the save-restoring tool that the game's build carries. The real one belongs to the
 * game and is not rebuilt here: this one restores nothing.
 */
package com.savegame;

import android.content.Context;

public class SavesRestoringPortable {

    public static void DoSmth(Context context) {
    }
}

/*
 * Stand-in for the game's own screen, which the manifest names as the launcher. The real one
 * belongs to the game and is not rebuilt here: this one shows a plain dark-green field.
 */
package com.welvetix.simulatorbattlephysics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View field = new View(this);
        field.setBackgroundColor(0xff2e5d3a);
        setContentView(field);
    }
}

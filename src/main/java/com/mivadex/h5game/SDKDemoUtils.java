/*
 * Sets sticky immersive mode on an activity's window, hiding the navigation and status bars, so
 * bars brought back by a swipe hide themselves again.
 */
package com.mivadex.h5game;

import android.app.Activity;
import android.view.View;

public class SDKDemoUtils {
    public static void hideBottomUIMenu(Activity _act) {
        _act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

/*
 * onEvent only logs here, whereas the real agent records events for upload.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's analytics SDK (not served by any registry here): it logs each call, an event with its id. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode _mode) {
        Log.i(TAG, "setPageCollectionMode " + _mode);
    }

    public static void onEvent(Context _context, String _eventId) {
        Log.i(TAG, "onEvent " + _eventId);
    }

    public static void onKillProcess(Context _context) {
        Log.i(TAG, "onKillProcess");
    }
}

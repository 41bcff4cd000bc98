/*
 * init here only logs and drops the push secret, whereas the real one starts the UMeng SDK.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for UMeng's analytics SDK (not served by any registry here): it logs each call. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";

    public static void preInit(Context _context, String _appKey, String _channel) {
        Log.i(TAG, "preInit " + _appKey + " " + _channel);
    }

    public static void submitPolicyGrantResult(Context _context, boolean _granted) {
        Log.i(TAG, "submitPolicyGrantResult " + _granted);
    }

    public static void init(Context _context, String _appKey, String _channel, int _deviceType, String _pushSecret) {
        Log.i(TAG, "init " + _appKey + " " + _channel + " " + _deviceType);
    }
}

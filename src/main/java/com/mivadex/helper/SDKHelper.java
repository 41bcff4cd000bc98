/*
 * Holds the one shared SDKHelper and the game activity it is given, which GxBridge later uses for
 * dialogs and meta-data. initSDKHelper must run before those calls. exitGame asks for confirmation
 * before ending the process.
 */
package com.mivadex.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.mivadex.h5game.R;
import com.mivadex.umeng.UMengSDK;

public class SDKHelper {
    private static SDKHelper sdkHelper;

    private Activity activity = null;

    public static SDKHelper getInstance() {
        if (sdkHelper == null) {
            sdkHelper = new SDKHelper();
        }
        return sdkHelper;
    }

    public void initSDKHelper(Activity _act, boolean _debug) {
        activity = _act;
        UMengSDK.getInstance().init();
    }

    public Activity getActivity() {
        return activity;
    }

    public void exitGame(final Activity _act) {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(_act)
                .setMessage(R.string.exit_game)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reported first because nothing after killProcess runs. finish() and then
                        // killProcess end the activity and the whole process.
                        UMengSDK.getInstance().onKillProcess();
                        _act.finish();
                        Process.killProcess(Process.myPid());
                    }
                })
                .show();
    }
}

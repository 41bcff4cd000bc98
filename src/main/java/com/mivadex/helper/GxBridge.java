/*
 * Static entry points that pass game requests to the channel ad SDK, UMeng analytics and the app's
 * manifest meta-data. Ad calls forward a name to ChannelAdSDK.request. Analytics calls build an
 * event id for UMengSDK. Setting reads go through the Bundle from MainApplication.getMetaData.
 * Meta-data reads and showPrivacy need the activity that SDKHelper.initSDKHelper stored. Ad,
 * privacy and event calls return an empty string.
 */
package com.mivadex.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.channel.sdk.ChannelAdSDK;
import com.mivadex.umeng.UMengSDK;

public class GxBridge {

    public static String showH5Video(final RewardAdCallback _callback) {
        // The return value carries no outcome: reward, failure and close reach the caller only
        // through _callback, and the failure text is not passed on.
        ChannelAdSDK.showRewardVideo(new ChannelAdSDK.RewardListener() {
            @Override
            public void onRewarded() {
                _callback.onRewardSuccess();
            }

            @Override
            public void onFailed(String _msg) {
                _callback.onRewardFailed();
            }

            @Override
            public void onClosed() {
                _callback.onRewardCancel();
            }
        });
        return "";
    }

    public static String showInter() {
        return request("showInter");
    }

    public static String showOtherInter() {
        return request("showOtherInter");
    }

    public static String showBanner() {
        return request("showBanner");
    }

    public static String hideBanner() {
        return request("hideBanner");
    }

    public static String showVivoIcon() {
        return request("showIcon");
    }

    public static String hideVivoIcon() {
        return request("hideIcon");
    }

    public static String jumpLeisureSubject() {
        return request("jumpLeisureSubject");
    }

    private static String request(String _name) {
        ChannelAdSDK.request(_name);
        return "";
    }

    public static String showPrivacy(final String _url) {
        // act stays null until initSDKHelper has run, and runOnUiThread would then throw. The
        // WebView and dialog are built inside runOnUiThread because views must be created on the
        // main thread.
        final Activity act = SDKHelper.getInstance().getActivity();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = new WebView(act);
                webView.loadUrl(_url);
                new AlertDialog.Builder(act).setView(webView).setPositiveButton(android.R.string.ok, null).show();
            }
        });
        return "";
    }

    public static String gameEvent(String _id) {
        UMengSDK.getInstance().event(_id);
        return "";
    }

    public static String gameEventLevelStart(String _level) {
        return gameEvent("level_start_" + _level);
    }

    /**
     * Example: level "3" with result "win" gives the event id level_end_3_win.
     */
    public static String gameEventLevelEnd(String _level, String _result) {
        return gameEvent("level_end_" + _level + "_" + _result);
    }

    public static String getNativePlatform() {
        return getSelfValueStr(MainApplication.CHANNEL, "");
    }

    public static boolean getLabel(String _key) {
        return getMetaData().getBoolean(_key, false);
    }

    public static int getValue(String _key, int _def) {
        return getMetaData().getInt(_key, _def);
    }

    /**
     * Accepts any meta-data type, so an integer 12 comes back as "12". An absent key gives _def.
     */
    public static String getSelfValueStr(String _key, String _def) {
        Object value = getMetaData().get(_key);
        return value == null ? _def : String.valueOf(value);
    }

    public static String getGameAge() {
        return getSelfValueStr("GAME_AGE", "");
    }

    /**
     * Looked up afresh on each call, through the activity that SDKHelper holds.
     */
    private static Bundle getMetaData() {
        return MainApplication.getMetaData(SDKHelper.getInstance().getActivity());
    }
}

/*
 * Wraps Umeng analytics in a lazily created singleton with a required two-step start. preInit
 * records the application, key and channel and pre-initializes Umeng; init later grants policy
 * consent and fully initializes it. Events and kill-process notices are forwarded only after init
 * has succeeded and are otherwise just logged.
 */
package com.mivadex.umeng;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMengSDK {
    private static UMengSDK uMengSDK;
    private static final String TAG = "UMengSDK";

    private boolean initEnd = false;
    private String appKey = "";
    private String appChannel = "";
    private Context context = null;

    private UMengSDK() {

    }

    public static UMengSDK getInstance() {
        if (uMengSDK == null) {
            uMengSDK = new UMengSDK();
        }
        return uMengSDK;
    }

    public void preInit(final Application _app, final String _appKey, final String _appChannel) {
        // An empty key stores nothing, so a later init also logs and returns without starting
        // Umeng.
        if (TextUtils.isEmpty(_appKey)) {
            Log.e(TAG, "preInit appKey 空");
            return;
        }
        context = _app;
        appChannel = _appChannel;
        appKey = _appKey;
        UMConfigure.preInit(_app, _appKey, _appChannel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void init() {
        if (TextUtils.isEmpty(appKey)) {
            Log.e(TAG, "init appKey 空");
            return;
        }
        initEnd = true;
        // Consent is recorded as granted before init, using the context saved by preInit.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, appKey, appChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.e(TAG, "umeng初始化成功");
    }

    public void onKillProcess() {
        if (initEnd) {
            MobclickAgent.onKillProcess(context);
        } else {
            Log.e(TAG, "没有init 无需kill");
        }
    }

    public void event(String eventId) {
        if (initEnd) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            Log.e(TAG, "没有init 不能上传事件");
        }
    }

}

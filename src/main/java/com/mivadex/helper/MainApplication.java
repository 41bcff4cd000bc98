/*
 * Base application that pre-initialises UMeng at process start with the app key and channel read
 * from manifest meta-data. Subclasses supply the game activity, Params and a flag.
 */
package com.mivadex.helper;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mivadex.umeng.UMengSDK;

public abstract class MainApplication extends Application {
    static final String CHANNEL = "UMENG_CHANNEL";

    public abstract Params getParams(int _updateCount);

    public abstract boolean isBaiBao();

    protected abstract Class<?> getGameActivity();

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle meta = getMetaData(this);
        UMengSDK.getInstance().preInit(this, meta.getString("UMENG_APPKEY"), meta.getString(CHANNEL));
    }

    /**
     * A missing package gives an empty Bundle, so lookups fall back to their defaults.
     */
    static Bundle getMetaData(Context _context) {
        try {
            return _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}

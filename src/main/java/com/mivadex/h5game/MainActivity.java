/*
 * Hosts the game in a single full-screen WebView that fills the Activity. onCreate hands the
 * WebView and this Activity to the H5Bridge singleton, configures JavaScript, storage and caching,
 * and loads either the hall URL with a ten-second time token or the bundled asset page. It then
 * registers the bridge for page scripts and starts SDKHelper. The lifecycle methods keep the
 * WebView's state and timers in step with the Activity, the back key is handed to SDKHelper, and
 * onDestroy detaches and destroys the view. The static activity and context fields expose this
 * instance to other code.
 */
package com.mivadex.h5game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivadex.helper.SDKHelper;

public class MainActivity extends Activity {
    /**
     * Set in onCreate to the current instance and not cleared in onDestroy.
     */
    public static Activity activity;
    public static Context context;


    WebView mWebview;
    WebSettings mWebSettings;
    ViewGroup vg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置此参数禁止锁屏
        activity = this;
        context = this;
        mWebview = new WebView(this);
        // Done before any page is loaded, so the bridge already holds its Activity and WebView
        // when page scripts first call it.
        H5Bridge.getInstance().onGameActivity(this,mWebview);

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.setFocusableInTouchMode(true);
        mWebview.setFocusable(true);
        String cacheDir = this.getApplication().getCacheDir().getAbsolutePath();
        this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE);
        mWebview.getSettings() .setAppCachePath(cacheDir);
        mWebview.getSettings().setDatabaseEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // This later call replaces LOAD_DEFAULT, so cached resources are used whenever present,
        // even if stale, and the network only serves misses.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebview.getSettings().setAllowFileAccess(true);

        mWebSettings = mWebview.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        String loadStartUrl = this.getString(R.string.h5HallUrl);
        // An empty h5HallUrl string resource selects the page bundled in the app's assets;
        // otherwise the remote hall gets the same ten-second token that backGameHall uses.
        if(TextUtils.isEmpty(loadStartUrl)){
            mWebview.loadUrl("file:///android_asset/web/index.html");
        }else {
            mWebview.loadUrl(loadStartUrl + "?t=" + Math.floor(System.currentTimeMillis() /(1000 *10)));
        }
        setContentView(mWebview);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        Log.e("11111","dfdfdfdfdfdffdfd");

        //增加接口方法,让html5的按钮对应android的方法
        mWebview.addJavascriptInterface(H5Bridge.getInstance(), "H5Bridge");

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                    System.out.println("加载进度"+progress);
                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                    System.out.println("加载进度"+progress);
                }
            }
        });
        // Replaces the client set above, so link clicks fall back to WebViewClient's default
        // handling and only these start and finish log lines remain.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("结束加载了");
            }
        });

        SDKHelper.getInstance().initSDKHelper(this,false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is consumed, so exitGame runs once per press and the default
        // back handling never sees that press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            SDKHelper.getInstance().exitGame(this);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onPause() {
        mWebview.onPause();
        super.onPause();
        SDKDemoUtils.hideBottomUIMenu(activity);
        // pauseTimers pauses JavaScript timers for all WebViews in the process, which is why
        // resumeTimers must run in onResume.
        mWebview.pauseTimers();
    }
    @Override
    protected void onResume() {
        mWebview.onResume();
        mWebview.resumeTimers();
        super.onResume();
        SDKDemoUtils.hideBottomUIMenu(activity);
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Unmutes the music stream each time the Activity resumes, with the system's feedback
        // sound.
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_PLAY_SOUND);
    }


    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // The page is replaced by blank content and history is cleared before the view is
            // removed from its parent and destroyed; the cast assumes the view is still attached
            // from setContentView.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}

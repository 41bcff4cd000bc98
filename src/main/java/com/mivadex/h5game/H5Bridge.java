/*
 * Bridges the web game page to native code: one shared H5Bridge instance is handed the hosting
 * Activity and WebView, and page scripts call its JavascriptInterface methods. Most methods
 * forward straight to GxBridge and hand its string, boolean or int back to the page. Navigation
 * and rewarded-video results are the only calls that reach back into the page, and both post their
 * WebView work to the UI thread. onGameActivity must run before any page call, since jumpGame,
 * backGameHall and onVideoEnd dereference the stored Activity and WebView.
 */
package com.mivadex.h5game;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.mivadex.helper.GxBridge;
import com.mivadex.helper.RewardAdCallback;

public class H5Bridge {
    private static String TAG = "H5Bridge";
    private WebView mWebView = null;

    private Activity mActivity = null;

    private static H5Bridge h5Bridge;


    /**
     * Lazily creates the single instance on first call; MainActivity registers this same object
     * with the WebView.
     */
    public static H5Bridge getInstance() {
        if (h5Bridge == null) {
            h5Bridge = new H5Bridge();
        }
        return h5Bridge;
    }

    /**
     * Stores the references used by every later navigation or callback; a later call replaces
     * them.
     */
    public void onGameActivity(Activity _act,WebView _webView){
        mWebView = _webView;
        mActivity = _act;
    }

    @JavascriptInterface
    public String gameEvent() {
        return "";
    }

    @JavascriptInterface
    public String backGameHall() {
        // The query value is the current time in ms integer-divided by 10000, so it changes once
        // every ten seconds (e.g. 0 to 9999 ms give the same value, 10000 ms the next), making the
        // hall URL differ between loads more than ten seconds apart.
        return jumpGame(mActivity.getString(R.string.h5HallUrl)+ "?t=" + Math.floor(System.currentTimeMillis() /(1000 *10)));
    }

    @JavascriptInterface
    public String jumpGame(final String url) {
        Log.e(TAG,"jumpGame:" + url);
        // Bridge methods are invoked off the UI thread, so the WebView load is posted to the
        // Activity's UI thread and this method returns before the load begins.
        this.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
        return "";
    }

    @JavascriptInterface
    public String showVideo(){
        // Each reward outcome is turned into a numeric code and pushed back to the page through
        // onVideoEnd.
        return GxBridge.showH5Video(new RewardAdCallback() {
            @Override
            public void onRewardSuccess() {
                onVideoEnd(1);
            }

            @Override
            public void onRewardFailed() {
                onVideoEnd(-1);
            }

            @Override
            public void onRewardCancel() {
                onVideoEnd(3);
            }
        });
    }

    /**
     * Builds a call such as window.onGxShowVideo(1); for success, -1 for failure or 3 for cancel,
     * and runs it in the page on the UI thread; the script's return value is ignored.
     */
    public String onVideoEnd(final int ret){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String _script = "window.onGxShowVideo(" + ret +");";
                Log.e("GxBridge", _script);
                mWebView.evaluateJavascript(_script,new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });

        return "";
    }
    @JavascriptInterface
    public String showInter(){
        return GxBridge.showInter();
    }

    @JavascriptInterface
    public String showOtherInter(){
        return GxBridge.showOtherInter();
    }


    @JavascriptInterface
    public String showBanner(){
        return GxBridge.showBanner();
    }


    @JavascriptInterface
    public String hideBanner(){
        return GxBridge.hideBanner();
    }


    @JavascriptInterface
    public String showPrivacy(String str){
        return GxBridge.showPrivacy(str);
    }

    @JavascriptInterface
    public String gameEvent(String str){
        return GxBridge.gameEvent(str);
    }

    @JavascriptInterface
    public String gameEventLevelStart(String level){
        return GxBridge.gameEventLevelStart(level);
    }

    @JavascriptInterface
    public String gameEventLevelEnd(String level, String result){
        return GxBridge.gameEventLevelEnd(level,result);
    }


    /**
     * Single-string form of gameEventLevelEnd: "3_win" reports level "3" with result "win",
     * "3_win_x" still uses only the first two parts, and "3" with no underscore reports nothing
     * and returns "".
     */
    @JavascriptInterface
    public String gameEventLevelEnd(String str){
        String[] strs = str.split("_");
        if(strs.length >=2) {
            return GxBridge.gameEventLevelEnd(strs[0], strs[1]);
        }
        return "";
    }

    @JavascriptInterface
    public String getNativePlatform(){
        return GxBridge.getNativePlatform();
    }

    @JavascriptInterface
    public String showVivoIcon(){
        return GxBridge.showVivoIcon();
    }


    @JavascriptInterface
    public String hideVivoIcon(){
        return GxBridge.hideVivoIcon();
    }



    @JavascriptInterface
    public String jumpLeisureSubject(){
        return GxBridge.jumpLeisureSubject();
    }


    @JavascriptInterface
    public boolean getLabel(String str){
        return GxBridge.getLabel(str);
    }

    @JavascriptInterface
    public int getValue(String str,int defaultValue){
        return GxBridge.getValue(str,defaultValue);
    }
    @JavascriptInterface
    public String getSelfValueStr(String key, String def){
        return GxBridge.getSelfValueStr(key,def);
    }


    @JavascriptInterface
    public String getConfigUrl(){
        return null;
    }


    @JavascriptInterface
    public String getPlatform(){
        return "android";
    }

    @JavascriptInterface
    public String getGameAge(){
        return GxBridge.getGameAge();
    }
}

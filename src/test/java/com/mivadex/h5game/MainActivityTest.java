/*
 * Robolectric tests of MainActivity's lifecycle. Launch loads the hall page and wires up UMeng,
 * the back key asks before exiting, pause and resume leave other audio and the immersive flags
 * intact, and closing releases the WebView. Each test builds the activity from the app's launch
 * intent and runs it through setup.
 */
package com.mivadex.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, the same path a launcher
        // start takes.
        controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        activity = controller.get();
    }

    static String lastLog(String tag) {
        // Throws if nothing was logged for the tag, which fails the test.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void launchShowsHallAndInitsUMeng() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(shadowOf(activity.mWebview).getLastLoadedUrl().startsWith("file:///android_asset/web/index.html?t="));
        assertSame(H5Bridge.getInstance(), shadowOf(activity.mWebview).getJavascriptInterface("H5Bridge"));
        assertFalse(activity.mWebview.getSettings().getAllowUniversalAccessFromFileURLs());
        // Expects UMConfigure.init to be called with the key, the channel and DEVICE_TYPE_PHONE
        // (1) as its last log line.
        assertEquals("init umeng_app_key vivo 1", lastLog("UMConfigure"));
    }

    @Test
    public void backKeyAsksBeforeEndingTheGame() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A true result means the back key was consumed instead of closing the activity.
        assertTrue(activity.dispatchKeyEvent(back));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dialog's posted work so its result is visible before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.dispatchKeyEvent(back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Shows that the analytics call happens on confirm. ShadowProcess records killProcess
        // instead of ending the test JVM.
        assertEquals("onKillProcess", lastLog("MobclickAgent"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pauseLeavesOtherAppsMusicOn() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        controller.pause();
        assertTrue(shadowOf(activity.mWebview).wasOnPauseCalled());
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        controller.resume();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(activity.mWebview).wasOnResumeCalled());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masks the flags so only the hide-navigation bit is compared, whatever other bits are
        // set.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void closeDestroysWebView() {
        android.webkit.WebView webView = activity.mWebview;
        controller.pause().stop().destroy();
        // A detached parent together with destroy() shows the WebView was removed from the layout
        // and released.
        assertNull(webView.getParent());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}

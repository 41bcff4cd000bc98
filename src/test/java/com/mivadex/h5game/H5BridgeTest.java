/*
 * Robolectric tests that drive the H5Bridge object that a launched MainActivity registers on its
 * WebView. They check its effects through shadows and through the log lines the SDK classes write.
 * Each test starts from a freshly set-up activity and an empty log.
 */
package com.mivadex.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {
    private WebView webView;
    private H5Bridge bridge;

    @Before
    public void launch() {
        webView = Robolectric.setupActivity(MainActivity.class).mWebview;
        bridge = (H5Bridge) shadowOf(webView).getJavascriptInterface("H5Bridge");
        // Cleared so that log lines from launch don't appear in the later list comparisons.
        ShadowLog.clear();
    }

    /**
     * Returns the messages only, in the order they were logged for that tag.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void navigation() {
        bridge.jumpGame("file:///android_asset/web/level.html");
        assertEquals("file:///android_asset/web/level.html", shadowOf(webView).getLastLoadedUrl());
        bridge.backGameHall();
        // Only the prefix is checked, so the value after t= is left open.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("file:///android_asset/web/index.html?t="));
    }

    @Test
    public void rewardedVideoTellsThePage() {
        assertEquals("", bridge.showVideo());
        // This holds only because the reward arrives before showVideo returns, so the script has
        // already run.
        assertEquals("window.onGxShowVideo(1);", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void adRequestsReachTheChannel() {
        bridge.showInter();
        bridge.showOtherInter();
        bridge.showBanner();
        bridge.hideBanner();
        bridge.showVivoIcon();
        bridge.hideVivoIcon();
        bridge.jumpLeisureSubject();
        // Order matters here. showVivoIcon and hideVivoIcon are expected to log showIcon and
        // hideIcon.
        assertEquals(List.of("showInter", "showOtherInter", "showBanner", "hideBanner", "showIcon", "hideIcon",
                "jumpLeisureSubject"), logs("ChannelAdSDK"));
    }

    @Test
    public void analyticsEvents() {
        bridge.gameEvent("open_shop");
        bridge.gameEventLevelStart("3");
        bridge.gameEventLevelEnd("3", "win");
        bridge.gameEventLevelEnd("4_fail");
        bridge.gameEventLevelEnd("5");
        // The list has four entries, so the single-argument call with "5" must send nothing, while
        // "4_fail" is sent as level_end_4_fail.
        assertEquals(List.of("onEvent open_shop", "onEvent level_start_3", "onEvent level_end_3_win",
                "onEvent level_end_4_fail"), logs("MobclickAgent"));
    }

    @Test
    public void settings() {
        // The expected values must match the meta-data in the manifest the tests run with. Keys
        // named missing check the defaults.
        assertTrue(bridge.getLabel("showAd"));
        assertFalse(bridge.getLabel("missing"));
        assertEquals(30, bridge.getValue("interInterval", 0));
        assertEquals(7, bridge.getValue("missing", 7));
        assertEquals("H5Game", bridge.getSelfValueStr("shareText", "def"));
        assertEquals("def", bridge.getSelfValueStr("missing", "def"));
        assertEquals("vivo", bridge.getNativePlatform());
        assertEquals("12", bridge.getGameAge());
        assertEquals("android", bridge.getPlatform());
    }

    @Test
    public void privacyDialogShowsThePage() {
        bridge.showPrivacy("https://example.com/privacy.html");
        // No looper idling is needed, because runOnUiThread runs at once when the caller is
        // already on the main thread, as this test is.
        WebView page = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("https://example.com/privacy.html", shadowOf(page).getLastLoadedUrl());
    }
}

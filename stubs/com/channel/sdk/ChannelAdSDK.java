/*
 * Tests match these log lines under the ChannelAdSDK tag, and the reward arrives before
 * showRewardVideo returns.
 */
package com.channel.sdk;

import android.util.Log;

/**
 * Stand-in for the channel's (vivo) ad and game-center SDK, an ad service that is not rebuilt here.
 * It writes each request to the log; its rewarded video reports the reward as granted.
 */
public class ChannelAdSDK {
    private static final String TAG = "ChannelAdSDK";

    public interface RewardListener {
        void onRewarded();

        void onFailed(String _msg);

        void onClosed();
    }

    public static void request(String _name) {
        Log.i(TAG, _name);
    }

    public static void showRewardVideo(RewardListener _listener) {
        Log.i(TAG, "showRewardVideo: reward granted");
        _listener.onRewarded();
    }
}

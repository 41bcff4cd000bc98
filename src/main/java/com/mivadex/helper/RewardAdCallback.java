/*
 * Receives the rewarded-video outcome that GxBridge.showH5Video maps from the channel listener.
 */
package com.mivadex.helper;

public interface RewardAdCallback {
    void onRewardSuccess();

    void onRewardFailed();

    void onRewardCancel();
}

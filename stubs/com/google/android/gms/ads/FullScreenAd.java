// Stand-in helper for the Google Mobile Ads stand-ins (an ad service): what the full-screen ads share.
// An ad loads later on the main thread, as the ad service's do; showing it runs the callbacks in their real
// order: shown, impression, paid event, reward (rewarded ads), dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private static final int PRECISION_ESTIMATED = 1;
    private static final long VALUE_MICROS = 1500;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i("MobileAds", "showing " + adUnitId + " over " + activity.getLocalClassName());
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdImpression();
        onPaidEventListener.onPaidEvent(new AdValue(PRECISION_ESTIMATED, "USD", VALUE_MICROS));
        if (rewardListener != null)
            rewardListener.onUserEarnedReward(new RewardItem() {
            });
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}

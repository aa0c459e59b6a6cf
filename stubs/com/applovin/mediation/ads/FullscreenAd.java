// Stand-in for the AppLovin MAX SDK (its ad service can't be had here): what its interstitial and
// rewarded ads share. loadAd delivers onAdLoaded after LOAD_MILLIS, and the ad is ready until
// showAd, which runs onAdDisplayed, the reward if any, then onAdHidden, on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd implements MaxAd {

    static final long LOAD_MILLIS = 1000;

    MaxAdListener listener;
    private boolean ready;

    public void loadAd() {
        later(() -> {
            ready = true;
            listener.onAdLoaded(this);
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        later(() -> {
            listener.onAdDisplayed(this);
            reward();
            listener.onAdHidden(this);
        }, 0);
    }

    void reward() {
    }

    static void later(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }
}

// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): what its interstitial
// and rewarded ads share. A load delivers the ad later; show runs shown, the reward if any, one
// paid impression, then dismissed, on the main looper.
package com.google.android.gms.ads;

public abstract class FullScreenAd {

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    protected static <T extends FullScreenAd> void load(T ad, AdLoadCallback<T> loadCallback) {
        MobileAds.later(() -> loadCallback.onAdLoaded(ad), MobileAds.LOAD_MILLIS);
    }

    protected void present(Runnable reward) {
        MobileAds.later(() -> {
            callback.onAdShowedFullScreenContent();
            if (reward != null) {
                reward.run();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(MobileAds.IMPRESSION_VALUE);
            }
            callback.onAdDismissedFullScreenContent();
        }, 0);
    }
}

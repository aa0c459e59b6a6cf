// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): a full-screen ad's load callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

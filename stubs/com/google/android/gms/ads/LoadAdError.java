// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}

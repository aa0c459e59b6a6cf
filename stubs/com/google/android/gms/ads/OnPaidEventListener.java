// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): the paid impression listener.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

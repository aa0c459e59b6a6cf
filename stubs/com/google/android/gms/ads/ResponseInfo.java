// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): which adapter served an ad.
package com.google.android.gms.ads;

public class ResponseInfo {

    public String getMediationAdapterClassName() {
        return MobileAds.ADAPTER;
    }
}

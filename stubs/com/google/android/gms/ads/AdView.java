// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): the banner view. It
// loads after a while, then reports onAdLoaded and one paid impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /**
     * The request is ignored and the load never fails, unlike the real SDK, which asks its ad
     * server and can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        MobileAds.later(() -> {
            listener.onAdLoaded();
            if (paidListener != null) {
                paidListener.onPaidEvent(MobileAds.IMPRESSION_VALUE);
            }
        }, MobileAds.LOAD_MILLIS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}

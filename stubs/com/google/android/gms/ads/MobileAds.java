// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): initialisation reports
// one ready adapter, later on the main looper; ads load after LOAD_MILLIS and each impression is paid
// IMPRESSION_VALUE.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    static final String ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";
    static final long LOAD_MILLIS = 1000;
    static final AdValue IMPRESSION_VALUE = new AdValue("USD", 2500);

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus(
                Collections.singletonMap(ADAPTER, new AdapterStatus("Ready", 12)));
        later(() -> listener.onInitializationComplete(status), 0);
    }

    static void later(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }
}

package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.pivotgames.oceanmatch3puzzle.gp.R;

import java.util.concurrent.TimeUnit;

public class MaxADInterstitialAd extends Activity implements MaxAdListener{

    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    /**
     * When the ad is not ready this does nothing at all, and no load is requested here.
     */
    public void ShowInterstitlalAd()
    {
        Log.d("Ocean Friends ADs", "Ocean Friends Applovin Max  ShowInterstitlalAd 1");
        if(this.interstitialAd.isReady()) {
            Log.d("Ocean Friends ADs", "Ocean Friends Applovin Max  ShowInterstitlalAd 2");
            this.interstitialAd.showAd();
        }
    }


    /**
     * This must run before ShowInterstitlalAd, because interstitialAd is null until then.
     */
    void createInterstitialAd( Activity activity )

    {
        Log.d("Ocean Friends ADs", "Ocean Friends Applovin Max  InterstitlalAd init");

        interstitialAd = new MaxInterstitialAd( activity.getApplicationContext().getString(R.string.max_Interstitial_id), activity );
        interstitialAd.setListener( this );

        // Load the first ad.
        interstitialAd.loadAd();
    }


    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  inter onAdLoaded ");
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

        // Interstitial ad is hidden. Pre-load the next ad.
        interstitialAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  inter loadAd 2 ");
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

        Log.d("Ocean Friends ADs", "Ocean Friends ADs  inter onAdLoadFailed ");

        // Interstitial ad failed to load. Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).

        retryAttempt++;
        // The delay doubles per failure up to a cap: attempt 1 waits 2 s, attempt 3 waits 8 s, and
        // attempt 6 and beyond wait 64 s. A successful load resets the counter to 0.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // new Handler() binds to the calling thread's Looper, so this callback needs a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  inter loadAd 1 ");
    }
}

/*
 * Loads a rewarded video ad through the MAX SDK, shows it on request and passes each earned reward
 * to native code. createRewardedAd must run before ShowRewardVideoAd, because it creates
 * rewardedAd and registers this object as its listener. After that, the listener callbacks keep an
 * ad loading: they reload after the ad is hidden or fails to display, and they retry with growing
 * delays after a failed load.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.pivotgames.oceanmatch3puzzle.gp.R;

import java.util.concurrent.TimeUnit;

public class MaxADRewardVideoAd extends Activity implements MaxRewardedAdListener {
	private MaxRewardedAd rewardedAd;
	/**
	 * Counts consecutive load failures since the last successful load; onAdLoadFailed turns it
	 * into the retry delay and onAdLoaded resets it to zero.
	 */
	private int retryAttempt;

    public void ShowRewardVideoAd()
    {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  ShowRewardVideoAd 1");
        // If no ad has finished loading, the call does nothing and the request is not queued for
        // later.
        if (rewardedAd.isReady())
        {
            Log.d("Ocean Friends ADs", "Ocean Friends ADs  ShowRewardVideoAd 2");
            rewardedAd.showAd();
        }
    }

    void createRewardedAd(Activity activity)
    {
        Log.d("Ocean Friends ADs", "Ocean Friends RewardAds  RewardVideo init");
        // The ad unit id comes from a string resource, and the activity is passed so the SDK can
        // present the ad over it.
        rewardedAd = MaxRewardedAd.getInstance(activity.getApplicationContext().getString( R.string.max_RewardVideo_id), activity );
        rewardedAd.setListener( this );

        // Load the first ad
        rewardedAd.loadAd();
    }

    /**
     * Implemented on the native side; onUserRewarded calls it with 3.
     */
    public static native void RewardTypeCall(int rewardType);

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  onAdLoaded ");
        retryAttempt= 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Rewarded ad failed to load.
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  loadAd Fail 1");
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).
        retryAttempt++;
        // The exponent is capped at 6, so the delay is 2^retryAttempt seconds up to 64: the first
        // failure waits 2 s, the second 4 s, and the sixth and every later one 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow(2, Math.min(6, retryAttempt)) );

        // The no-argument Handler posts to the looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        RewardTypeCall(3);
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        // Rewarded ad failed to display; load the next ad.
        rewardedAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  loadAd 2");
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        // Rewarded Ad is hidden. Pre-load the next ad.
        rewardedAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  loadAd 1");
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {}

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {}
}

/*
 * Exercises the AppLovin MAX helpers that AppActivity creates: the banner, the interstitial and
 * the rewarded ad. The tests follow loads by counting exact lines under the "Ocean Friends ADs"
 * tag and control timing through the main looper. Each load takes AD_LOAD_MILLIS, a shown banner
 * reloads every REFRESH_MILLIS, and a failed fullscreen load is retried after a wait that doubles
 * from two seconds up to 64.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.pivotgames.oceanmatch3puzzle.gp.R;

import java.util.List;

import org.junit.Test;

public class MaxAdsTest extends GameTest {

    /** How often the banner stand-in reloads while refreshing. */
    static final long REFRESH_MILLIS = 30_000;

    /**
     * Counts one exact message under the helpers' shared tag, so the texts passed in must keep
     * their double and trailing spaces.
     */
    static int logged(String message) {
        return count(log("Ocean Friends ADs"), message);
    }

    @Test
    public void bannerStartsHiddenAtTheBottomThenShowsRefreshingAndHides() {
        MaxAdView banner = find(activity.getWindow().getDecorView(), MaxAdView.class);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The banner is attached straight to the content frame, which is why its layout params are
        // FrameLayout ones.
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
        assertEquals(Gravity.BOTTOM, params.gravity);
        // The height is the banner_height dimension resource, converted to pixels.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), params.height);
        assertEquals(View.GONE, banner.getVisibility());
        idleFor(AD_LOAD_MILLIS);
        assertEquals(1, logged("Ocean Friends ADs  Banner onAdLoaded "));

        activity.m_MaxBannerAd.Show_banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing starts refresh: after 30 s plus one load period a second load has been logged.
        idleFor(REFRESH_MILLIS + AD_LOAD_MILLIS);
        assertEquals(2, logged("Ocean Friends ADs  Banner onAdLoaded "));

        activity.m_MaxBannerAd.Hide_banner();
        assertEquals(View.GONE, banner.getVisibility());
        // Two refresh periods pass with the banner hidden and no load is added, so hiding stops
        // refresh.
        idleFor(2 * REFRESH_MILLIS);
        assertEquals(2, logged("Ocean Friends ADs  Banner onAdLoaded "));
    }

    @Test
    public void interstitialShowsOnlyWhenReadyThenReloads() {
        activity.m_MaxInterstitialAd.ShowInterstitlalAd();
        idle();
        // Called before the first load has completed, the show does nothing.
        assertEquals(0, logged("Ocean Friends Applovin Max  ShowInterstitlalAd 2"));

        idleFor(AD_LOAD_MILLIS);
        activity.m_MaxInterstitialAd.ShowInterstitlalAd();
        idle();
        assertEquals(1, logged("Ocean Friends Applovin Max  ShowInterstitlalAd 2"));
        // The show starts the next load right away; one load period later two loads have been
        // logged.
        assertEquals(1, logged("Ocean Friends ADs  inter loadAd 2 "));
        idleFor(AD_LOAD_MILLIS);
        assertEquals(2, logged("Ocean Friends ADs  inter onAdLoaded "));
    }

    @Test
    public void rewardedAdRewardsOnceWhenReadyThenReloads() {
        idleFor(AD_LOAD_MILLIS);
        activity.m_MaxRewardVideoAd.ShowRewardVideoAd();
        // Two shows before any idling: only the first finds a ready ad, so one show and one reward
        // reach the native side.
        activity.m_MaxRewardVideoAd.ShowRewardVideoAd();
        idle();
        assertEquals(1, logged("Ocean Friends ADs  ShowRewardVideoAd 2"));
        assertEquals(1, count(natives(), "MaxADRewardVideoAd.RewardTypeCall(3)"));

        idleFor(AD_LOAD_MILLIS);
        assertEquals(2, logged("Ocean Friends ADs  onAdLoaded "));
    }

    /** The loads of the interstitial and the rewarded ad so far. */
    static int fullscreenLoads() {
        return logged("Ocean Friends ADs  inter onAdLoaded ") + logged("Ocean Friends ADs  onAdLoaded ");
    }

    /** The time from now to the last task on the main looper. */
    static long lastTaskInMillis() {
        // The scheduled time of the latest task minus the current uptime gives its delay, here the
        // wait before the retry.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void failedLoadsRetryAfterDoublingWaitsOfAtMostAMinuteUntilOneLoads() {
        idleFor(AD_LOAD_MILLIS);
        for (MaxAdListener ad : List.of(activity.m_MaxInterstitialAd, activity.m_MaxRewardVideoAd)) {
            int loaded = fullscreenLoads();
            // Each failure in a row doubles the wait, 2, 4, 8, 16, 32 s, then stays capped at 64
            // s, which the last two entries check.
            for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
                // The failure is delivered by calling the listener directly, with a null error.
                ad.onAdLoadFailed("unit", null);
                assertEquals(seconds * 1000, lastTaskInMillis());
            }
            idleFor(64_000 + AD_LOAD_MILLIS);
            // Running past the last retry gives seven loads, one for each failure, since the
            // retries queued earlier all fall due.
            assertEquals(loaded + 7, fullscreenLoads());

            ad.onAdLoadFailed("unit", null);
            // After a successful load the wait starts again at 2 s.
            assertEquals(2000, lastTaskInMillis());
            // Lets that retry load, so the next ad's loop starts from a settled count.
            idleFor(2000 + AD_LOAD_MILLIS);
        }
    }
}

/*
 * Exercises the AdMob helper that AppActivity builds on start. GameTest launches the activity, the
 * @Before step waits one load period so each unit has an ad ready, and each test then drives the
 * helper's public calls. It checks the banner view, the lines logged under the helper's tag and
 * the calls recorded under the native tag. The interstitial and rewarded tests share one pattern:
 * a show uses up the loaded ad, a second show finds none, and one more load period brings the load
 * count to three.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.pivotgames.oceanmatch3puzzle.gp.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdAllMakesTest extends GameTest {

    AdAllMakes ads;

    @Before
    public void loadAds() {
        // The helper under test is the one the activity already created and started, not a fresh
        // instance, so its ads load on the shared main looper.
        ads = activity.m_AdAllMakes;
        // Waits AD_LOAD_MILLIS (1000 ms) on the main looper so the first load of every unit has
        // completed before a test shows anything.
        idleFor(AD_LOAD_MILLIS);
    }

    @Test
    public void bannerAtTheBottomShowsAndHides() {
        // The banner is searched by type through the whole decor view tree, and find returns the
        // first AdView it meets.
        AdView banner = find(activity.getWindow().getDecorView(), AdView.class);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // RelativeLayout keeps each rule as an int, RelativeLayout.TRUE when set, so this checks
        // that the banner is pinned to its parent's bottom.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The banner starts GONE even though its ad has loaded: loading alone does not show it.
        assertEquals(View.GONE, banner.getVisibility());

        ads.Banner_Visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Banner_InVisible only hides the view and leaves m_bIsBannerShow true, whereas
        // Banner_Hide below also clears the flag.
        ads.Banner_InVisible();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(ads.m_bIsBannerShow);
        ads.Banner_Visible();
        ads.Banner_Hide();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(ads.m_bIsBannerShow);

        // fnBuyADS(false) brings the banner back and fnBuyADS(true) hides it again while keeping
        // the flag true, as Banner_InVisible does.
        ads.fnBuyADS(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads.fnBuyADS(true);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(ads.m_bIsBannerShow);
    }

    @Test
    public void bannerCallsBeforeTheBannerExistsOnlyRecordTheState() {
        // Only create() runs here, not setup(), so the activity stops before the banner view
        // exists.
        AdAllMakes early = Robolectric.buildActivity(AppActivity.class).create().get().m_AdAllMakes;

        early.Banner_Hide();
        assertFalse(early.m_bIsBannerShow);
        early.fnBuyADS(false);
        assertTrue(early.m_bIsBannerShow);
        // No "Banner_Hide Call" line is logged, so the calls above changed only the flag.
        assertTrue(log("Banner_Hide Call").isEmpty());
    }

    /** Shows the interstitial, then finds none loaded until its reload is done: that call only loads. */
    void assertInterstitialShowsThenReloads(Runnable show, String suffix) {
        show.run();
        idle();
        List<String> log = log("AdAllMakes");
        assertEquals(1, count(log, "The ad was shown" + suffix + "."));
        assertEquals(1, count(log, "The ad was dismissed" + suffix + "."));

        // The second show runs before AD_LOAD_MILLIS has passed, so the reload started by the
        // dismissal is still pending; the shown count stays at one and the helper logs that the ad
        // wasn't ready.
        show.run();
        idle();
        assertEquals(1, count(log("AdAllMakes"), "The ad was shown" + suffix + "."));
        assertTrue(log("TAG").contains("The interstitial ad wasn't ready yet."));

        idleFor(AD_LOAD_MILLIS);
        // Three loads: the first at start, one after the dismissal and one started by the show
        // that found nothing.
        assertEquals(3, count(log("AdAllMakes"), "onAdLoaded" + suffix));
    }

    @Test
    public void stageListInterstitialShowsThenReloads() {
        // The suffix selects each interstitial unit's log lines: none for the stage list unit, "
        // Resume" for the resume unit.
        assertInterstitialShowsThenReloads(ads::Show_Admob_noReward, "");
    }

    @Test
    public void resumeInterstitialShowsThenReloads() {
        assertInterstitialShowsThenReloads(ads::Show_Admob_noReward_Resume, " Resume");
    }

    @Test
    public void rewardedAdRewardsOnceThenReloads() {
        ads.Show_Admob_Reward();
        idle();
        // One RewardTypeCall(3) at the native side marks the reward; the repeat show below must
        // not add a second.
        assertEquals(1, count(natives(), "AdAllMakes.RewardTypeCall(3)"));

        ads.Show_Admob_Reward();
        idle();
        assertEquals(1, count(natives(), "AdAllMakes.RewardTypeCall(3)"));
        assertTrue(log("AdAllMakes").contains("The rewarded interstitial ad wasn't ready yet."));

        idleFor(AD_LOAD_MILLIS);
        // As with the interstitials, three loads: at start, after the rewarded show and after the
        // show that found nothing.
        assertEquals(3, count(log("AdAllMakes"), "Ad was loaded RewardVideo."));
    }

    @Test
    public void resetRewardVideoLoadsAFreshAd() {
        ads.Reset_Reward_video();
        idleFor(AD_LOAD_MILLIS);
        // Two loads: the one from startup and the fresh one that Reset_Reward_video starts.
        assertEquals(2, count(log("AdAllMakes"), "Ad was loaded RewardVideo."));
    }

    @Test
    public void paidImpressionsReportRevenueInCurrencyUnits() {
        ads.Show_Admob_noReward();
        ads.Show_Admob_Reward();
        idle();

        List<String> reports = log("RevenueReporter");
        for (int unit : new int[] {R.string.admob_banner, R.string.admob_Interstitial_stage_list, R.string.admob_rewarded_video}) {
            // Each of the three units, the banner included, needs its own report of 0.0025 USD
            // carrying its unit id and the AdMob adapter class.
            assertTrue(reports.contains("AdRevenue{source=AdMob, currency=USD, amount=0.0025, adUnitId=" + activity.getString(unit)
                    + ", adapterClassName=com.google.ads.mediation.admob.AdMobAdapter}"));
        }
    }
}

/*
 * Wraps the Google Mobile Ads SDK for a cocos2d-x activity. Init_Ads stores the activity and
 * initializes the SDK; when that completes it signals native code through CompleteAD and starts
 * loading a bottom banner, a stage interstitial, a resume interstitial and a rewarded ad. Each
 * full-screen ad sits in a field that is non-null only while a loaded, unshown ad is ready: the
 * Show methods display it or, if it is null, start a load instead, and dismissal or a show failure
 * clears the field and reloads. Paid events from the banner, the rewarded ad and the stage
 * interstitial are converted from micros and passed to RevenueReporter.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.pivotgames.oceanmatch3puzzle.gp.R;

import e.g.a.RevenueReporter;
import e.g.a.AdRevenue;

import java.util.Map;

public class AdAllMakes {

    /**
     * Desired banner state: Init_Ads sets it to !bHide, Banner_Hide clears it and Banner_Visible
     * sets it, while Banner_InVisible leaves it as it is.
     */
    public boolean m_bIsBannerShow = true;

    /**
     * Last value passed to fnBuyADS.
     */
    private boolean m_isBuyADS = false;

    private AdView adView = null;

    /**
     * Set by Init_Ads; every load and show call uses it, so Init_Ads must run before any other
     * public method here.
     */
    private Activity m_Activity = null;
    private AppActivity MainAppActivity = null;
    /**
     * Static copy of the same activity that Init_Ads stores in m_Activity.
     */
    public static Activity m_StaticActivity;
    public boolean m_bIsRewardAdmob = false;
    public boolean bFirstShow = false;

    /**
     * Non-null only from a successful load until the ad is dismissed, fails to show or grants its
     * reward.
     */
    private RewardedAd mRewardedAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Loaded from a separate ad unit from mInterstitialAd and shown only by
     * Show_Admob_noReward_Resume.
     */
    private InterstitialAd mInterstitialAdResume;
    private RewardedAd rewardedAd;

    private final String TAG = "AdAllMakes";
    AdRequest.Builder adRequestBuilder;

    /**
     * Wraps the view in a new full-screen RelativeLayout placed over the activity content and
     * positions it by a case-insensitive location name. Each call adds another overlay layout. A
     * null or unrecognised name falls through to top-centre, because equalsIgnoreCase returns
     * false for null.
     */
    private static void addToRootView(Activity activity, final View view, String location) {
        final RelativeLayout baseLayout = new RelativeLayout(activity);
        final RelativeLayout.LayoutParams baseLayoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

        // The wrapper fills the parent, so the alignment rules below place the view relative to
        // the whole content area.
        activity.addContentView(baseLayout, baseLayoutParams);

        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        if ("top".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if ("bottom".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if ("right".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("left".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("center".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if ("top_left".equalsIgnoreCase(location) || "left_top".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("top_right".equalsIgnoreCase(location) || "right_top".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("bottom_left".equalsIgnoreCase(location) || "left_bottom".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("bottom_right".equalsIgnoreCase(location) || "right_bottom".equalsIgnoreCase(location)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            // Default case, which is also the same placement as "top".
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        baseLayout.addView(view, layoutParams);
        // The wrapper does not take focus.
        baseLayout.setFocusable(false);
    }

    //############################################################### Admob Banner  ########################
    private AdSize getAdSize() {
        //Determine the screen width (less decorations) to use for the ad width.
        Display display = m_Activity.getWindowManager().getDefaultDisplay();
        // Width in dp is pixels divided by density; for example 1080 px at density 3.0 gives 360
        // dp. The cast truncates, so 1080 px at 2.75 gives 392.7, used as 392.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        Log.d("Admob Banner", "getAdSize = " + widthPixels + " " + density + " " + adWidth);

        // Asks the SDK for an anchored adaptive banner size that fits this width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(m_Activity.getApplicationContext(), adWidth);
    }

    /**
     * Builds a new AdView with a listener, sizes it to the screen width, adds it to the bottom of
     * the screen and starts a load. Init_Ads calls it once after SDK initialization; a second call
     * would add a second banner and overlay.
     */
    private void loadBannerAd() {

        adView = new AdView(m_Activity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Admob Banner", "onAdLoaded + " + m_bIsBannerShow);

                //## OPENBIDDING
                Log.d("Admob Banner", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
                //## OPENBIDDING

                if (!bFirstShow) {
                    bFirstShow = true;
                }

                // The paid-event listener is registered inside onAdLoaded, so it is set again on
                // each successful load rather than once up front.
                adView.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Report the ad revenue.
                        AdRevenue adRevenue = new AdRevenue("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0);
                        adRevenue.setAdUnitId(adView.getAdUnitId());
                        adRevenue.setAdapterClassName(adView.getResponseInfo().getMediationAdapterClassName());
                        Log.d("onMessageReceived", "AppActivity onMessageReceived = " + adRevenue.toString());
                        RevenueReporter.report(adRevenue);


                    }
                });


            }

            @Override
            public void onAdClosed() {
                Log.d("Admob Banner", "onAdClosed ");
            }

            @Override
            public void onAdOpened() {
                Log.d("Admob Banner", "onAdOpened");
            }
        });

        adView.setAdUnitId(m_Activity.getString(R.string.admob_banner));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // The view is added to the layout before the load starts, so it already has its position
        // when the ad arrives.
        addToRootView(m_Activity, adView, "bottom");

        adView.loadAd(adRequest);
        // The banner is hidden right after loadAd; the load still goes on, and the banner appears
        // only after Banner_Visible or fnBuyADS(false).
        adView.setVisibility(View.GONE);
    }

    //############################################################### Admob Banner  ########################


    //############################################################### ADMOB AD   ########################

    private void loadRewardedVideoAd() {
        // Each call starts its own request with no check for one already in flight, so whichever
        // onAdLoaded arrives last ends up in mRewardedAd.
        AdRequest request = new AdRequest.Builder().build();

        RewardedAd.load(m_Activity, m_Activity.getString(R.string.admob_rewarded_video),
                request, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        mRewardedAd = ad;
                        Log.d(TAG, "Ad was loaded RewardVideo.");

                        mRewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                // Report the ad revenue.
                                AdRevenue adRevenue = new AdRevenue("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0);
                                // Reads from the captured ad rather than mRewardedAd, because the
                                // field is cleared when the reward is earned and may be null when
                                // a paid event arrives.
                                adRevenue.setAdUnitId(ad.getAdUnitId());
                                adRevenue.setAdapterClassName(ad.getResponseInfo().getMediationAdapterClassName());
                                Log.d("onMessageReceived", "AppActivity onMessageReceived = " + adRevenue.toString());
                                RevenueReporter.report(adRevenue);

                            }
                        });


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        Log.d(TAG, "Ad was onAdFailedToLoad RewardVideo2.");
                        // Clearing the field on failure makes the next Show_Admob_Reward start a
                        // fresh load.
                        mRewardedAd = null;
                    }
                });
    }

    /**
     * If no rewarded ad is loaded, starts a load and returns without showing anything or calling
     * native code, so the caller has to try again later. Otherwise it attaches a callback that
     * reloads after dismissal or a failed show, then shows the ad.
     */
    public void Show_Admob_Reward() {

        Log.d("OpenBiddingTest", "Show_Admob_Reward 1.");
        if (mRewardedAd == null) {
            Log.d("AdAllMakes", "The rewarded interstitial ad wasn't ready yet.");
            loadRewardedVideoAd();
            return;
        }

        // The callback is attached just before show so the dismissal and failure paths reload the
        // next rewarded ad.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                mRewardedAd = null;
                Log.d(TAG, "onAdDismissedFullScreenContent");
                loadRewardedVideoAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                mRewardedAd = null;
                loadRewardedVideoAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(TAG, "onAdShowedFullScreenContent");
            }
        });

        mRewardedAd.show(m_Activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                Log.d(TAG, "The user earned the reward.");
                // Cleared at reward time so a second Show_Admob_Reward cannot show the same ad
                // again; the reload itself waits for the dismissal callback.
                mRewardedAd = null;

                // Tells native game code that a reward was earned, passing reward type 3.
                RewardTypeCall(3);
            }
        });
    }

    //### Interstitial
    private void loadmInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads from the stage-list interstitial ad unit and, on success, attaches the full-screen
        // and paid-event callbacks to that ad.
        InterstitialAd.load(m_Activity, m_Activity.getString(R.string.admob_Interstitial_stage_list), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d(TAG, "The ad was dismissed.");

                        // Reloading on dismissal keeps a stage interstitial ready for the next
                        // Show_Admob_noReward.
                        loadmInterstitialAd();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d(TAG, "The ad failed to show.");

                        loadmInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "The ad was shown.");
                    }
                });

                mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Report the ad revenue.
                        AdRevenue adRevenue = new AdRevenue("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0);
                        adRevenue.setAdUnitId(mInterstitialAd.getAdUnitId());
                        adRevenue.setAdapterClassName(mInterstitialAd.getResponseInfo().getMediationAdapterClassName());
                        Log.d("onMessageReceived", "AppActivity onMessageReceived = " + adRevenue.toString());
                        RevenueReporter.report(adRevenue);

                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // A failed load leaves the field null, so the next show call starts another load.
                mInterstitialAd = null;
            }
        });
    }

    //### Resume Interstitial
    private void loadmInterstitial_ResumeAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Follows the same load, clear and reload cycle as loadmInterstitialAd, using the resume
        // ad unit and its own field.
        InterstitialAd.load(m_Activity, m_Activity.getString(R.string.admob_Interstitial_resume), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAdResume reference will be null until
                // an ad is loaded.
                mInterstitialAdResume = interstitialAd;
                Log.i(TAG, "onAdLoaded Resume");

                mInterstitialAdResume.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAdResume = null;
                        Log.d(TAG, "The ad was dismissed Resume.");

                        // Reloads after dismissal so a resume interstitial is ready for the next
                        // call.
                        loadmInterstitial_ResumeAd();

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAdResume = null;
                        Log.d(TAG, "The ad failed to show Resume.");

                        loadmInterstitial_ResumeAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "The ad was shown Resume.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAdResume = null;
            }
        });
    }

    /**
     * Shows the stage interstitial if one is loaded; if not, it only starts a load, and nothing is
     * shown on this call.
     */
    public void Show_Admob_noReward() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(m_Activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadmInterstitialAd();
        }
    }

    /**
     * Same rule as Show_Admob_noReward, applied to the resume interstitial.
     */
    public void Show_Admob_noReward_Resume() {

        if (mInterstitialAdResume != null) {
            mInterstitialAdResume.show(m_Activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadmInterstitial_ResumeAd();
        }
    }

    /**
     * The bHide flag only sets m_bIsBannerShow; the banner still starts hidden. The cast requires
     * the activity to be an AppActivity, or it throws ClassCastException.
     */
    public void Init_Ads(Activity m_Activity, boolean bHide) {

        this.m_Activity = m_Activity;
        m_StaticActivity = m_Activity;
        m_bIsBannerShow = !bHide;
        MainAppActivity = (AppActivity) m_Activity;
        // Initialize the Mobile Ads SDK.


        MobileAds.initialize(m_Activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get a hashmap of adapter statuses.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                // Iterate through the status map.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Native code is notified before any ad has been requested, so loads are still
                // pending when CompleteAD returns.
                CompleteAD();


                //### BANNER INIT
                loadBannerAd();

                //### INTERTSTITIAL INIT
                loadmInterstitialAd();
                loadmInterstitial_ResumeAd();

                //### REWARD INIT
                loadRewardedVideoAd();

            }
        });

    }

    /**
     * Starts a new rewarded request even if one is already loaded; on success it replaces
     * mRewardedAd.
     */
    public void Reset_Reward_video() {
        Log.d("OpenBiddingTest", "Reset_Reward_video 1.");
        loadRewardedVideoAd();
    }

    /**
     * The flag is cleared before the null check, so it changes even when the banner has not been
     * created yet.
     */
    public void Banner_Hide() {
        m_bIsBannerShow = false;
        if (adView == null) {
            return;
        }

        Log.d("Banner_Hide Call", "Banner_Hide Call 1");
        adView.setVisibility(View.GONE);
    }

    /**
     * Hides the banner but leaves m_bIsBannerShow unchanged, unlike Banner_Hide.
     */
    public void Banner_InVisible() {
        if (adView == null) {
            return;
        }

        Log.d("Banner_Hide Call", "Banner_Hide Call 2");
        adView.setVisibility(View.GONE);
    }

    /**
     * The flag is set before the null check, so it changes even when the banner has not been
     * created yet.
     */
    public void Banner_Visible() {
        m_bIsBannerShow = true;
        if (adView == null) {
            return;
        }


        Log.d("Banner_Hide Call", "Banner_Visible Call 1");

        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented in native code and called from Java to report an earned reward.
     */
    public static native void RewardTypeCall(int rewardType);

    public static native void CompleteAD();

    public static native void fnRewardADSReady();

    /**
     * Passing true hides the banner through Banner_InVisible, which keeps m_bIsBannerShow as it
     * was; passing false shows it through Banner_Visible, which sets the flag.
     */
    public void fnBuyADS(boolean bUse) {
        Log.d("AD", "### fnBuyADS ###");
        m_isBuyADS = bUse;

        Log.d("AD", "### fnBuyADS " + bUse + " ###");
        if (m_isBuyADS == false) {
            Banner_Visible();
        } else {
            Banner_InVisible();
        }
    }

    public void ShowVangle_NoReward() {
    }

    public void ShowVangle_Reward() {
    }

    public void createAndLoadRewardedAd() {
    }
}

package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.g.a.AdRevenue;
import e.g.a.RevenueReporter;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: the engine activity runs the game, and this one creates every helper
 * that the native side calls and sets it going.
 */
public class AppActivity extends Cocos2dxActivity {

    public PivotIAP InGameIap = new PivotIAP();
    public AdAllMakes m_AdAllMakes = new AdAllMakes();
    public MaxADBannerAd m_MaxBannerAd = new MaxADBannerAd();
    public MaxADInterstitialAd m_MaxInterstitialAd = new MaxADInterstitialAd();
    public MaxADRewardVideoAd m_MaxRewardVideoAd = new MaxADRewardVideoAd();
    public MyGameAnalytics m_GameAnalytics = new MyGameAnalytics();
    public MyNorification m_Norification = new MyNorification();
    public AppReview m_AppReview = new AppReview();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("AppActivity", "### AppActivity onCreate ###");

        m_AdAllMakes.Init_Ads(this, false);

        m_MaxBannerAd.createBannerAd(this);
        m_MaxInterstitialAd.createInterstitialAd(this);
        m_MaxRewardVideoAd.createRewardedAd(this);

        InGameIap.Init_Iap(this);

        m_GameAnalytics.Create(this, FirebaseAnalytics.getInstance(this));
        m_Norification.Create(this, this);
        m_AppReview.Init_Ads(this);
    }

    /**
     * Reports the revenue of a purchase, in currency units, through the same reporter as the ad
     * revenue.
     */
    public void SendSingular(String productId, String currency, double price, Purchase purchase) {
        Log.d("AppActivity", "### SendSingular ### " + productId + " " + price + " " + currency + " " + purchase);

        AdRevenue revenue = new AdRevenue("IAP", currency, price);
        revenue.setAdUnitId(productId);
        RevenueReporter.report(revenue);
    }
}

/*
 * Creates an AppLovin MAX banner, attaches it hidden along the bottom of the activity content view
 * and starts a load; Show_banner and Hide_banner then toggle its visibility and auto-refresh
 * together. Of the listener callbacks, only onAdLoaded does anything, and it only logs.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.pivotgames.oceanmatch3puzzle.gp.R;

public class MaxADBannerAd extends Activity implements MaxAdViewAdListener{

    Activity m_MainActivity;
    private MaxAdView adView;

    /**
     * adView is set only by createBannerAd, so calling this before it throws NullPointerException.
     */
    void Hide_banner() {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  Banner Hide_banner ");

        adView.setVisibility(View.GONE);
        // Stopping auto-refresh keeps the hidden banner from requesting new ads until Show_banner
        // restarts it.
        adView.stopAutoRefresh();
    }

    void Show_banner()
    {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  Banner Show_banner ");

        adView.setVisibility(View.VISIBLE);
        // Restarts the refresh that Hide_banner stopped.
        adView.startAutoRefresh();
    }

    void createBannerAd(Activity activity)
    {
        m_MainActivity = activity;

        adView = new MaxAdView( activity.getApplicationContext().getString(R.string.max_Banner_id), activity.getApplicationContext() );

        adView.setListener( this );

        // Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get the banner height.
        int heightDp = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.banner_height);

        // The height comes from getDimensionPixelSize, so it is in pixels; the width fills the
        // parent and gravity pins the banner to the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, heightDp, Gravity.BOTTOM);
        adView.setLayoutParams( params );
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.WHITE);

        ViewGroup rootView = (ViewGroup) this.m_MainActivity.findViewById(android.R.id.content);
        // Adds the banner directly to the activity's content view.
        rootView.addView(adView);

        // The banner is hidden before loadAd, so it loads in the background and shows only after
        // Show_banner.
        adView.setVisibility(View.GONE);
        adView.loadAd();
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs  Banner onAdLoaded ");
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }
}

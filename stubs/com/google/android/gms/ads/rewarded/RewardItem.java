// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): an earned reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    RewardItem() {
    }
}

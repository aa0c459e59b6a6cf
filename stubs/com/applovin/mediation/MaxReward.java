// Stand-in for the AppLovin MAX SDK (its ad service can't be had here): a reward.
package com.applovin.mediation;

public interface MaxReward {
}

// Stand-in for the AppLovin MAX SDK (its ad service can't be had here): an ad handed to the listeners.
package com.applovin.mediation;

public interface MaxAd {
}

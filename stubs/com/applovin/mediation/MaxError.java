// Stand-in for the AppLovin MAX SDK (its ad service can't be had here): a load or display error.
package com.applovin.mediation;

public interface MaxError {
}

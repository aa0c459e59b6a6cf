// Stand-in for the Google Mobile Ads SDK (its ad service can't be had here): an ad error.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

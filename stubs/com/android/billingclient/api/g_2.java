// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// a billing result with its response code.
package com.android.billingclient.api;

public class g_2 {

    private final int responseCode;

    g_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + "}";
    }
}

// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the consume listener.
package com.android.billingclient.api;

public interface i_2 {
    void onConsumeResponse(g_2 billingResult, String purchaseToken);
}

// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the connection listener.
package com.android.billingclient.api;

public interface e_2 {
    void onBillingSetupFinished(g_2 billingResult);

    void onBillingServiceDisconnected();
}

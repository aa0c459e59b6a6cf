// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the purchase flow's listener.
package com.android.billingclient.api;

import java.util.List;

public interface o {
    void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases);
}

// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the purchases query listener.
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void a(g_2 billingResult, List<Purchase> purchases);
}

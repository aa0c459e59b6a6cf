// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(g_2 billingResult, List<k_2> productDetails);
}

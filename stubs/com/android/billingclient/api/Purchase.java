// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// a purchase of its product ids, with its token.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final List<String> products;
    private final String purchaseToken;

    Purchase(List<String> products, String purchaseToken) {
        this.products = products;
        this.purchaseToken = purchaseToken;
    }

    public List<String> c() {
        return products;
    }

    public String f() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{products=" + products + ", purchaseToken=" + purchaseToken + "}";
    }
}

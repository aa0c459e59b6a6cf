// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the consume parameters, with the builder a.
package com.android.billingclient.api;

public class h_2 {

    final String purchaseToken;

    private h_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a b() {
        return new a();
    }

    public static final class a {
        private String purchaseToken;

        public a b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public h_2 a() {
            return new h_2(purchaseToken);
        }
    }
}

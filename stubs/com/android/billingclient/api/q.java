// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the purchases query, with the builder a. The catalogue sells in-app products alone, so the
// query lists every owned purchase whatever type it names.
package com.android.billingclient.api;

public class q {

    public static a a() {
        return new a();
    }

    public static final class a {
        public a b(String productType) {
            return this;
        }

        public q a() {
            return new q();
        }
    }
}

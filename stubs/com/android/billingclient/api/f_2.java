// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the purchase flow's parameters, f_2.b one product of it; each with its builder a.
package com.android.billingclient.api;

import java.util.List;

public class f_2 {

    final List<b> products;

    private f_2(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static final class a {
        private List<b> products;

        public a d(List<b> products) {
            this.products = products;
            return this;
        }

        public f_2 a() {
            return new f_2(products);
        }
    }

    public static final class b {
        final k_2 details;

        private b(k_2 details) {
            this.details = details;
        }

        public static a a() {
            return new a();
        }

        public static final class a {
            private k_2 details;

            public a b(k_2 details) {
                this.details = details;
                return this;
            }

            public b a() {
                return new b(details);
            }
        }
    }
}

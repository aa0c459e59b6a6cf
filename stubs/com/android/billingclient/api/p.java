// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the product details query, p.b one product of it; each with its builder a.
package com.android.billingclient.api;

import java.util.List;

public class p {

    final List<b> products;

    private p(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static final class a {
        private List<b> products;

        public a b(List<b> products) {
            this.products = products;
            return this;
        }

        public p a() {
            return new p(products);
        }
    }

    public static final class b {
        final String productId;
        final String productType;

        private b(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static a a() {
            return new a();
        }

        public static final class a {
            private String productId;
            private String productType;

            public a b(String productId) {
                this.productId = productId;
                return this;
            }

            public a c(String productType) {
                this.productType = productType;
                return this;
            }

            public b a() {
                return new b(productId, productType);
            }
        }
    }
}

// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// a product's details and, in k_2.a, its one-time offer. The catalogue holds no texts: the name and
// the title are the product id, the description is empty.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Currency;

public class k_2 {

    private final String productId;
    private final String productType;
    private final a offer;

    k_2(String productId, String productType, a offer) {
        this.productId = productId;
        this.productType = productType;
        this.offer = offer;
    }

    /** The description. */
    public String a() {
        return "";
    }

    /** The name. */
    public String b() {
        return productId;
    }

    public a c() {
        return offer;
    }

    public String d() {
        return productId;
    }

    public String e() {
        return productType;
    }

    /** The title. */
    public String f() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", type=" + productType + ", price=" + offer.a() + "}";
    }

    public static final class a {
        private final long priceAmountMicros;
        private final String currencyCode;

        a(long priceAmountMicros, String currencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.currencyCode = currencyCode;
        }

        /** The price formatted in its currency, in the default locale. */
        public String a() {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(currencyCode));
            return format.format(priceAmountMicros / 1_000_000.0);
        }

        public long b() {
            return priceAmountMicros;
        }

        public String c() {
            return currencyCode;
        }
    }
}

// Stand-in for the Play Billing library (no Play Store here), under the shortened name that PivotIAP calls:
// the billing client. It connects, answers product details from catalogue.tsv beside it, and
// answers unpaid: a purchase flow ends USER_CANCELED. Only a test can switch it to paid (the field
// "paid"): then the purchase is delivered with a new token, stays owned until consumed, and is
// listed by the purchases query. Answers come later, on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class c_2 {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, k_2.a> CATALOGUE = readCatalogue();
    private static boolean paid = false;

    private final o purchasesListener;
    private final List<Purchase> owned = new ArrayList<>();

    private c_2(o purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a e(Context context) {
        return new a();
    }

    public static final class a {
        private o purchasesListener;

        public a c(o purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Pending purchases: none here, every purchase completes at once. */
        public a b() {
            return this;
        }

        public c_2 a() {
            return new c_2(purchasesListener);
        }
    }

    public void j(e_2 listener) {
        later(() -> listener.onBillingSetupFinished(new g_2(OK)));
    }

    public void f(p params, l listener) {
        List<k_2> details = new ArrayList<>();
        for (p.b product : params.products) {
            k_2.a offer = CATALOGUE.get(product.productId);
            if (offer != null) {
                details.add(new k_2(product.productId, product.productType, offer));
            }
        }
        later(() -> listener.a(new g_2(OK), details));
    }

    public void d(Activity activity, f_2 params) {
        if (!paid) {
            later(() -> purchasesListener.onPurchasesUpdated(new g_2(USER_CANCELED), null));
            return;
        }
        List<String> productIds = new ArrayList<>();
        for (f_2.b product : params.products) {
            productIds.add(product.details.d());
        }
        Purchase purchase = new Purchase(productIds, UUID.randomUUID().toString());
        owned.add(purchase);
        later(() -> purchasesListener.onPurchasesUpdated(new g_2(OK), List.of(purchase)));
    }

    public void b(h_2 params, i_2 listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.f().equals(params.purchaseToken));
        later(() -> listener.onConsumeResponse(new g_2(consumed ? OK : ITEM_NOT_OWNED), params.purchaseToken));
    }

    public void h(q params, n listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        later(() -> listener.a(new g_2(OK), purchases));
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static Map<String, k_2.a> readCatalogue() {
        Map<String, k_2.a> catalogue = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                c_2.class.getResourceAsStream("catalogue.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                catalogue.put(fields[0], new k_2.a(Long.parseLong(fields[1]), fields[2]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return catalogue;
    }
}

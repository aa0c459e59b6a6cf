/*
 * Exercises PivotIAP against the billing client c_2, which answers on the main looper and, unless
 * its static paid flag is set, cancels every purchase. Tests call PivotIAP's static entry points,
 * idle the looper so the answers arrive, then compare the calls recorded under the native tag.
 * Because paid is static, it is shared by every test in the run and is therefore reset after each
 * one.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.c_2;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PivotIAPTest extends GameTest {

    /** Switches the billing stand-in to paid or back to unpaid; only tests do this. */
    static void setPaid(boolean paid) throws Exception {
        // paid is private and static, so it is set by reflection with a null instance.
        Field field = c_2.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    static List<String> purchaseCalls() {
        // The price calls sent at start are filtered out, leaving only the calls the test caused,
        // in order.
        return natives().stream().filter(call -> call.startsWith("PivotIAP.") && !call.startsWith("PivotIAP.sendIapInfo(")).collect(Collectors.toList());
    }

    @Test
    public void shopPricesReachTheNativeSide() {
        List<String> prices = natives().stream().filter(call -> call.startsWith("PivotIAP.sendIapInfo(")).collect(Collectors.toList());
        // One sendIapInfo call for each product the catalogue answered: 19 here.
        assertEquals(19, prices.size());
        assertTrue(prices.contains("PivotIAP.sendIapInfo(RemoveAds, $3.99)"));
        assertTrue(prices.contains("PivotIAP.sendIapInfo(200000golds, $29.99)"));
    }

    @Test
    public void unpaidBuyEndsInIapCloseAndNothingIsOwned() {
        PivotIAP.BuyItem("96000golds");
        idle();
        // The buy got as far as launching the flow ("In 4"); c_2 then answers USER_CANCELED, which
        // only closes the shop.
        assertTrue(log("IAP_LOG").contains(" IAP _ BuyItem = In 4"));
        PivotIAP.getRestoreList();
        idle();
        // The restore finds nothing owned and adds no call, so IapClose from the cancelled buy is
        // the only purchase call.
        assertEquals(List.of("PivotIAP.IapClose()"), purchaseCalls());
    }

    @Test
    public void unknownNameOrBuyBeforeThePricesLoadedOnlyClose() {
        PivotIAP.BuyItem("1000000golds");
        idle();
        // create() builds a new activity and with it a new PivotIAP; the looper is not idled, so
        // its price query is still pending when BuyItem runs, and the buy stops before the flow.
        Robolectric.buildActivity(AppActivity.class).create();
        PivotIAP.BuyItem("12000golds");
        idle();
        assertTrue(log("IAP_LOG").contains(" IAP _ Start_Iap_Info_Load = false"));
        assertFalse(log("IAP_LOG").contains(" IAP _ BuyItem = In 4"));
        assertEquals(List.of("PivotIAP.IapClose()", "PivotIAP.IapClose()"), purchaseCalls());
    }

    @Test
    public void paidBuyIsDeliveredReportedAndClosed() throws Exception {
        setPaid(true);
        PivotIAP.BuyItem("12000golds");
        idle();
        // The consumable is delivered, then the shop closes; revenue is reported under its Play
        // product id 12000_coins at 2.99 USD.
        assertEquals(List.of("PivotIAP.sendBuyItemInfo(12000golds)", "PivotIAP.IapClose()"), purchaseCalls());
        assertTrue(log("RevenueReporter").contains(
                "AdRevenue{source=IAP, currency=USD, amount=2.99, adUnitId=12000_coins, adapterClassName=null}"));
    }

    @Test
    public void restoreListsOwnedProductsButNotConsumedOnes() throws Exception {
        setPaid(true);
        PivotIAP.BuyItem("RemoveAds");
        idle();
        PivotIAP.BuyItem("12000golds");
        idle();
        PivotIAP.getRestoreList();
        idle();
        // 12000golds was consumed after delivery and so is gone from c_2's owned list when the
        // restore query runs, while RemoveAds stays owned and is the only one restored.
        assertEquals(List.of("PivotIAP.sendBuyItemInfo(RemoveAds)", "PivotIAP.IapClose()", "PivotIAP.sendBuyItemInfo(12000golds)",
                "PivotIAP.IapClose()", "PivotIAP.sendIapInfoRestore(RemoveAds)"), purchaseCalls());
    }
}

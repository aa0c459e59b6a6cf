/*
 * Checks in one pass that AppActivity's onCreate starts every helper: after one load period both
 * ad networks have loaded, the shop has sent its prices natively, the notification channel exists
 * and a review was requested.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import java.util.List;

import org.junit.Test;

public class AppActivityTest extends GameTest {

    @Test
    public void startSetsEveryHelperGoing() {
        // One AD_LOAD_MILLIS period lets both ad networks finish their first loads.
        idleFor(AD_LOAD_MILLIS);

        // CompleteAD is counted rather than just found, so a second call would fail the test.
        assertEquals(1, count(natives(), "AdAllMakes.CompleteAD()"));
        assertTrue(log("Admob Banner").contains("onAdLoaded + true"));
        assertTrue(log("AdAllMakes").containsAll(List.of("onAdLoaded", "onAdLoaded Resume", "Ad was loaded RewardVideo.")));
        assertTrue(log("Ocean Friends ADs").containsAll(List.of(
                "Ocean Friends ADs  Banner onAdLoaded ", "Ocean Friends ADs  inter onAdLoaded ", "Ocean Friends ADs  onAdLoaded ")));
        assertTrue(natives().contains("PivotIAP.sendIapInfo(96000golds, $19.99)"));
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("channel_id_OceanFriends"));
        assertNotNull(activity.m_AppReview.m_Manager);
        assertTrue(log("ReviewManager").contains("review info requested"));
    }
}

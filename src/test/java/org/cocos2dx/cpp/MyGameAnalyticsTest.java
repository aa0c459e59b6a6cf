/*
 * Checks that MyGameAnalytics sends each event the same way to Firebase and Amplitude, reading
 * them back from the "FA" and "Amplitude" tags as the event name followed by its parameter map.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MyGameAnalyticsTest extends GameTest {

    @Test
    public void sendLogSendsThePairsUpToTheFirstEmptyNameToBothServices() {
        MyGameAnalytics analytics = activity.m_GameAnalytics;
        // Parameters come as name-value pairs; the name "Empty" ends the list, so every later pair
        // is dropped, as "where" is in the second event.
        analytics.FirebaseAnalyticsSendLog("Shop", "item", "golds", "price", "3", "Empty", "x");
        analytics.FirebaseAnalyticsSendLog("Open", "screen", "map", "Empty", "y", "where", "z");
        analytics.FirebaseAnalyticsSendLog("Win", "a", "1", "b", "2", "c", "3");

        List<String> events = List.of("Shop {item=golds, price=3}", "Open {screen=map}", "Win {a=1, b=2, c=3}");
        assertEquals(events, log("FA"));
        assertEquals(events, log("Amplitude"));
    }

    @Test
    public void sendLogIntSendsItsNumberToBothServices() {
        activity.m_GameAnalytics.FirebaseAnalyticsSendLogInt("Coins", "amount", 250);

        assertEquals(List.of("Coins {amount=250}"), log("FA"));
        assertEquals(List.of("Coins {amount=250}"), log("Amplitude"));
    }

    @Test
    public void progressionEventsByKindWithLevelPickingTheGame() {
        MyGameAnalytics analytics = activity.m_GameAnalytics;
        // Kinds 1 and 2 send Start and Fail with the three strings as progression01 to 03; kind 4
        // sends nothing.
        analytics.ProgressionEvent(1, "S", "2", "15", 0, 0);
        analytics.ProgressionEvent(2, "S", "2", "15", 0, 0);
        analytics.ProgressionEvent(4, "S", "2", "15", 0, 0);
        // The level picks the game's name in the event: 0 to 3 give four names, and the other
        // levels tried, 4 and -1, both give the suffix "4".
        String[] games = {"NumberLink", "HexaPuzzle", "OneLine", "AllLight", "4", "4"};
        int[] levels = {0, 1, 2, 3, 4, -1};
        for (int level : levels) {
            analytics.ProgressionEvent(3, "S", "2", "15", level, 3);
        }

        List<String> expected = new ArrayList<>(List.of(
                "Start {progression01=S, progression02=2, progression03=15}",
                "Fail {progression01=S, progression02=2, progression03=15}"));
        for (String game : games) {
            // Kind 3 sends two events: Complete joins the second and third strings with an
            // underscore and adds the stars, Starscore pairs the first string with the stars.
            expected.add("Complete_" + game + " {progression01=2_15, progression02=3}");
            expected.add("Starscore_" + game + " {progression01=S, progression02=3}");
        }
        assertEquals(expected, log("FA"));
    }
}

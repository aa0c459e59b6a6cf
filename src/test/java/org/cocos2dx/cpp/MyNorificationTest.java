/*
 * Checks the local notification helper: Alarm and Alarm2 schedule a wake-up alarm some days ahead
 * at a fixed hour, firing that alarm posts the notification, and AlarmCancel removes it. Alarms
 * are read from Robolectric's AlarmManager shadow and fired by sending their PendingIntent.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class MyNorificationTest extends GameTest {

    ScheduledAlarm nextAlarm() {
        return shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    }

    /**
     * Compares the calendar day, the hour and zero minutes and seconds instead of exact millis, so
     * the check holds whatever the time of day; days 2 and hour 17 means two days from today at
     * 17:00:00.
     */
    static void assertAt(long millis, int days, int hour) {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, days);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        assertEquals(expected.get(Calendar.YEAR), at.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
    }

    @Test
    public void alarmAtFivePmPostsTheNotificationThatOpensTheGame() throws Exception {
        // The third argument is both the day offset and the notification id, and the fourth is the
        // hour; both are passed as strings.
        activity.m_Norification.Alarm("Ocean", "Come back", "2", "17");
        ScheduledAlarm alarm = nextAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertAt(alarm.getTriggerAtMs(), 2, 17);

        // Sending the alarm's PendingIntent fires it by hand, and the idle lets the notification
        // be posted.
        alarm.operation.send();
        idle();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("channel_id_OceanFriends", notification.getChannelId());
        assertEquals("Ocean", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must open AppActivity, checked through the intent saved in its
        // PendingIntent.
        assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void alarm2IsAtTenAndAlarmCancelRemovesIt() {
        activity.m_Norification.Alarm2("Ocean", "Come back", "3", "10");
        // Alarm2 takes the same arguments; with "10" it rings at 10:00 three days ahead.
        assertAt(nextAlarm().getTriggerAtMs(), 3, 10);

        // Cancelling uses the same id string that was given when scheduling.
        activity.m_Norification.AlarmCancel("3");
        assertTrue(shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }
}

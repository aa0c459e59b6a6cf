/*
 * Schedules one-shot wake-up alarms that deliver to MyBroadcast a given number of days from now,
 * and cancels them. Alarm fires at 17:00 and Alarm2 at 10:00. Create must run before any alarm
 * call: it stores the activity the other methods use and, on Android O and later, registers the
 * notification channel that MyBroadcast posts to. The parsed day count is the PendingIntent
 * request code, so each day value identifies one alarm.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

public class MyNorification {
	private Activity m_Activity;
	private Context m_Context;

	public void Alarm(String title, String msg, String day, String time)
    {    
		Intent intent = new Intent(m_Activity, MyBroadcast.class);
		
		intent.putExtra("msg", msg);
        intent.putExtra("tt", title);
		// The day string is passed through as MyBroadcast's "number", so it also becomes the
		// notification id.
		intent.putExtra("number", day);

		Calendar calendar = Calendar.getInstance();
		int nDay = Integer.parseInt(day);

		calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR)));
		calendar.set(Calendar.MONTH, (calendar.get(Calendar.MONTH)));
		// Calendar is lenient by default, so an overflowing date rolls into the next month: day
		// "3" on January 30 gives February 2.
		calendar.set(Calendar.DATE, (calendar.get(Calendar.DATE) + nDay));
		// With day "0" after 17:00 the time is already past, and AlarmManager then delivers the
		// alarm right away.
		calendar.set(Calendar.HOUR_OF_DAY, 17);
		calendar.set(Calendar.MINUTE, 00);
		calendar.set(Calendar.SECOND, 00);

		// Scheduling the same day again matches this PendingIntent, so FLAG_UPDATE_CURRENT
		// replaces its extras and AlarmManager.set replaces the earlier alarm.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(m_Activity, nDay, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
    }

	public void Alarm2(String title, String msg, String day, String time)
	{
		Intent intent = new Intent(m_Activity, MyBroadcast.class);

		intent.putExtra("msg", msg);
		intent.putExtra("tt", title);
		intent.putExtra("number", day);

		int nDay = Integer.parseInt(day);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, (calendar.get(Calendar.YEAR)));
		calendar.set(Calendar.MONTH, (calendar.get(Calendar.MONTH)));
		calendar.set(Calendar.DATE, (calendar.get(Calendar.DATE) + nDay));
		calendar.set(Calendar.HOUR_OF_DAY, 10);
		calendar.set(Calendar.MINUTE, 00);
		calendar.set(Calendar.SECOND, 00);

		Log.d("Alarm", "### Crash 5 ###");

		PendingIntent alarmIntent = PendingIntent.getBroadcast(m_Activity, nDay, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
	}
	
	public void AlarmCancel(String day)
    {
        AlarmManager alarmManager = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(m_Activity, MyBroadcast.class);
		int nDay = Integer.parseInt(day);

		// Intent matching ignores extras, so this intent with the same component and request code
		// finds the PendingIntent made by Alarm or Alarm2 for that day.
		PendingIntent sender = PendingIntent.getBroadcast(m_Activity, nDay, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		if (sender != null)
		{
			alarmManager.cancel(sender);
			sender.cancel();
		}
    }
	
	public void Create(Activity m_Activity, Context m_Context)
	{
		// The channel id here is the one MyBroadcast passes to Notification.Builder, so the two
		// must stay identical.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationManager notificationManager = (NotificationManager) m_Activity.getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationChannel channelMessage = new NotificationChannel(
							"channel_id_OceanFriends", "Normal_push",
							NotificationManager.IMPORTANCE_DEFAULT);
				channelMessage.setDescription("channel description");

				notificationManager.createNotificationChannel(channelMessage);
			}

		this.m_Activity = m_Activity;
        this.m_Context = m_Context;
	}
	
}

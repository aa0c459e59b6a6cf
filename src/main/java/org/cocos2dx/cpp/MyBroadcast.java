/*
 * Receives the broadcasts scheduled by MyNorification and turns each one into a notification. The
 * "tt" and "msg" extras become the title and text, and tapping the notification opens AppActivity.
 * The "number" extra is both the notification id and the PendingIntent request code, so a later
 * broadcast with the same number replaces the earlier notification instead of adding one. On
 * Android O and later the notification goes to the channel that MyNorification.Create registers.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.pivotgames.oceanmatch3puzzle.gp.R;

public class MyBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a decimal
        // integer, so the sender must put a numeric string here.
        int number = Integer.parseInt(intent.getStringExtra("number"));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent2 = new Intent(context, AppActivity.class);

        // FLAG_UPDATE_CURRENT lets a repeated number reuse the existing PendingIntent for
        // AppActivity rather than create a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, number, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // This channel id must match the one created in MyNorification.Create, otherwise the
            // notification is not shown on O and later.
            Notification.Builder builder = new Notification.Builder(context, "channel_id_OceanFriends");
            Log.d("Alarm", "### MyBroadcast ###");

            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) )
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(intent.getStringExtra("tt"))
                    .setContentText(intent.getStringExtra("msg"))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            manager.notify(number,builder.build());
        }
        else{
            // Before O there are no channels, so sound and vibration are requested per
            // notification through setDefaults instead.
            Notification.Builder builder = new Notification.Builder(context);
            Log.d("Alarm", "### MyBroadcast ###");

            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) )
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(intent.getStringExtra("tt"))
                    .setContentText(intent.getStringExtra("msg"))
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            manager.notify(number,builder.build());
        }
    }
}

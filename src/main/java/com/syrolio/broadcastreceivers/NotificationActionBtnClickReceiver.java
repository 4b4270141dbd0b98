/*
 * Handles taps on notification action buttons, keyed by the intent's action string.
 * "actionDismiss" only cancels the notification. "actionJoin" and "actionView" start LoginActivity
 * with the appointment id and the action name, then cancel the notification. Any other action is
 * ignored. The notification to cancel is found by the "notificationId" int extra, so senders must
 * put that extra on every action intent.
 */
package com.syrolio.broadcastreceivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrolio.activities.authentication.LoginActivity;

public class NotificationActionBtnClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        switch (action) {
            case "actionDismiss":
                cancelNotification(context, intent);
                break;

            case "actionJoin":
            case "actionView":
                final Intent intentToStartActivity = new Intent(context, LoginActivity.class);
                // Starting an activity from a receiver's context, which is not an activity, needs
                // FLAG_ACTIVITY_NEW_TASK.
                intentToStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intentToStartActivity.putExtra("appointmentId", intent.getExtras().getString("appointmentId"));
                intentToStartActivity.putExtra("action", action);

                context.startActivity(intentToStartActivity);
                cancelNotification(context, intent);
                break;
        }

    }

    public final void cancelNotification(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(intent.getExtras().getInt("notificationId"));
    }
}

/*
 * Receives push messages and token updates from Firebase Cloud Messaging. onCreate calls
 * AppUtils.injectService and creates the notification helper, and onNewToken stores each token in
 * the FCM preferences. onMessageReceived lets Braze take its own messages first and then branches
 * on the category in the data payload. JOIN_APPOINTMENT and NOTES_PUBLISHED post notifications
 * that open LoginActivity with an appointment id and an action, unless AppUtils.runBooleanTask
 * returns true: then the join message is dropped, and the notes message becomes a broadcast for
 * logged-in users. CUSTOM posts the arg1 text, and its notification opens LoginActivity to log in.
 */
package com.syrolio.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.appboy.AppboyFirebaseMessagingService;
import com.syrolio.activities.authentication.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.perkbox.medical.R;

import app.booking2.SignUpSession;
import app.booking2.AppUtils;
import app.notification.NotificationHelper;
import app.notification.NotificationHelperImpl;
import app.storage.preferences.fcm.FcmPreferences;
import app.storage.preferences.fcm.FcmTokenStore;
import analytics.braze.NoOpTracker;

import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  public NotificationHelper notificationHelper;

	public NoOpTracker tracker;

	public SignUpSession appSettings;

	public FcmTokenStore fcmSharedPreferences;
	
	  /**
	   * Notification channels exist only from Android O (API 26); on older versions this does
	   * nothing. Every channel here is created with high importance.
	   */
	  public final void createNotificationChannel(int channelNameResourceId, int channelDescriptionResourceId, String channelId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationHelper.createNotificationChannel(channelNameResourceId, channelDescriptionResourceId,
          channelId, NotificationManager.IMPORTANCE_HIGH);
    }
  }

	@Override
	public void onCreate() {
		// Runs before super.onCreate. tracker, appSettings and fcmSharedPreferences are never
		// assigned in this class, so the values they hold when a message arrives are set from
		// outside it.
		AppUtils.injectService(this);
		super.onCreate();
		notificationHelper = new NotificationHelperImpl(this);
	}

	/**
	 * Firebase issued a new token for this device: it is kept for MainActivity to register with the
	 * server (registerDeviceIdForPushNotifications).
	 */
	@Override
	public void onNewToken(String token) {
		((FcmPreferences) fcmSharedPreferences).setFcmToken(token);
	}

	@Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
		remoteMessage.getFrom();

		// If tracker was never set, this throws NullPointerException before any handling, Braze
		// messages included.
		Objects.requireNonNull(tracker);
		// Messages sent through Braze are handled by Braze itself
		if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
			return;
		}

		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0) {

			String publishMessage = new StringBuilder("Message data payload: ").append(remoteMessage.getData()).toString();

			NotificationManager notificationManager = null;
			Uri defaultSoundUri = null;
			Map<String, String> notificationData = null;
			String actionAPayload = null;
			String smallMessage = null;
			String bigMessage = null;
			int notificationId = 0;
			PendingIntent pendingIntent = null;

			NotificationCompat.Builder notificationBuilder = null;

			String category = remoteMessage.getData().get("category");
			// A missing category is treated as an unknown one. An unknown category posts nothing.
			switch(category == null ? "" : category){
				case "JOIN_APPOINTMENT":

					// When AppUtils.runBooleanTask returns true for the application context, no
					// join notification is posted at all.
					if (AppUtils.runBooleanTask(getApplicationContext()))
						break;

					notificationManager =
							(NotificationManager) getSystemService( NOTIFICATION_SERVICE );

					// Preparing all information to construct the notification
					actionAPayload = "actionJoin";
					notificationData = remoteMessage.getData();

					defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

					smallMessage = getResources().getString(R.string.notifications_join_appointment);
					// The expanded-text format is filled with arg1, then arg2. A missing key is
					// passed as null, and String.format prints it as the text null.
					bigMessage = String.format(getResources().getString(R.string.notifications_join_appointment_big),
							                   notificationData.get("arg1"), notificationData.get("arg2"));

					// LoginActivity receives the appointment id and the action to perform
					pendingIntent = PendingIntent.getActivity(this,
							(int) System.currentTimeMillis(),
							new Intent(this, LoginActivity.class)
									.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
									.putExtra("appointmentId", notificationData.get("appointmentId"))
									.putExtra("action", actionAPayload),
							PendingIntent.FLAG_CANCEL_CURRENT
					);

					// The title is the app_name string, looked up by name in this package, as in
					// the other two branches.
					notificationBuilder = notificationHelper.buildNotificationWithSubtext(
							getResources().getText(getResources().getIdentifier("app_name", "string", this.getPackageName())).toString(),
							smallMessage,
							bigMessage,
							actionAPayload,
							defaultSoundUri,
							pendingIntent);

					// The milliseconds are truncated to int, so the id can be negative, but
					// messages in different milliseconds get different ids and do not replace each
					// other's notification.
					notificationId = (int) System.currentTimeMillis();

					// The channel id is the action string actionJoin, which is also passed to the
					// builder. The channel is created before notify, so on Android O and later it
					// exists when the notification is posted.
					createNotificationChannel(R.string.notifications_join_appointment_channel_name,
							R.string.notifications_join_appointment_channel_description,
							actionAPayload);
					notificationManager.notify(notificationId, notificationBuilder.build());
					break;
				case "NOTES_PUBLISHED":
					// The same check as for JOIN_APPOINTMENT: true sends an in-app broadcast
					// instead of a notification, and nothing at all when the user is not logged
					// in.
					if (AppUtils.runBooleanTask(getApplicationContext())) {
						// No notification; the notes are announced by broadcast instead
						if (appSettings.isLoggedIn()) {
							Intent broadcastIntent = new Intent();
							broadcastIntent.setAction("com.syrolio.VIEW_NOTES_MESSAGE_BROADCAST");
							// The appointment id goes under the extra key apptId, not
							// appointmentId as in the notification intents.
							broadcastIntent.putExtra( "apptId", remoteMessage.getData().get("appointmentId") );
							this.sendBroadcast(broadcastIntent);
						}
					} else {
						// ===================================================
						//  Build and Send Notification
						// ===================================================

						smallMessage = getResources().getString(R.string.notifications_notes_published);

						// LoginActivity receives the appointment id and the action to perform
						pendingIntent = PendingIntent.getActivity(this,
								(int) System.currentTimeMillis(),
								new Intent(this, LoginActivity.class)
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
										.putExtra("appointmentId", remoteMessage.getData().get("appointmentId"))
										.putExtra("action", "actionView"),
								PendingIntent.FLAG_CANCEL_CURRENT
						);

						defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

						notificationBuilder = notificationHelper.buildNotification(
								getResources().getText(getResources().getIdentifier("app_name", "string", this.getPackageName())).toString(),
								smallMessage,
								"actionView",
								defaultSoundUri,
								pendingIntent);

						notificationId = (int) System.currentTimeMillis();

						// The channel id actionView is shared with the CUSTOM branch, which
						// registers it with its own name and description resources.
						createNotificationChannel(R.string.notifications_view_appointment_channel_name,
								R.string.notifications_view_appointment_channel_description,
								"actionView");

						notificationManager =
								(NotificationManager) getSystemService( NOTIFICATION_SERVICE );

						notificationManager.notify(notificationId, notificationBuilder.build());
					}
					break;
				case "CUSTOM":
				{
					notificationData = remoteMessage.getData();
					String title = getResources().getText(getResources().getIdentifier("app_name", "string", this.getPackageName())).toString();
					// String.valueOf turns a missing arg1 into the text null instead of failing.
					String body = String.valueOf(notificationData.get("arg1"));

					notificationId = (int) System.currentTimeMillis();

					Intent intent = new Intent(this, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					// Unlike the other branches, no appointment id is passed, so LoginActivity
					// receives only the action.
					String action = "actionLogin";
					intent.putExtra("action", action);
					// Every branch uses a time-based request code with the same LoginActivity target
					// and FLAG_CANCEL_CURRENT, so a new notification does not cancel the PendingIntent
					// of an earlier one, and taps on older notifications keep working.
					PendingIntent pendingIntentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

					Uri defaultSoundUri_Custom= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


					// The same body is passed as both the short text and the expanded text.
					NotificationCompat.Builder notificationBuilder1 = notificationHelper.
							buildNotificationWithSubtext(title,
									body,
									body,
									"actionView",
									defaultSoundUri_Custom,
									pendingIntentIntent);
					createNotificationChannel(R.string.notifications_custom_notifications_channel_name,
							R.string.notifications_custom_notifications_description,
							"actionView");

					NotificationManager notificationManager_Custom = (NotificationManager) getSystemService( NOTIFICATION_SERVICE );
					notificationManager_Custom.notify(notificationId, notificationBuilder1.build());
					break;
				}
			}
		}

		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			remoteMessage.getNotification().getBody();
		}
	}
}

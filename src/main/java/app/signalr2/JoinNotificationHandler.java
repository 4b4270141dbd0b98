/*
 * Turns an emitted appointment text into a foreground notification for the service, on API level
 * 26 and later only; on older versions each emission is ignored.
 */
package app.signalr2;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.syrolio.services.SignalRService;
import com.perkbox.medical.R;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class JoinNotificationHandler implements Consumer {
    public final SignalRService service;

    public JoinNotificationHandler(SignalRService signalRService) {
        this.service = signalRService;
    }

    @Override
    public final void accept(Object obj) {
        SignalRService signalRService = this.service;
        String str = (String) obj;
        Objects.requireNonNull(signalRService);
        // The channel is created before the notification is built because from API level 26
        // notifications must name a channel; its id matches the one passed to buildNotification.
        if (Build.VERSION.SDK_INT >= 26) {
            // The title is the app_name string, looked up by name at runtime in the service's own
            // package.
            String charSequence = signalRService.getResources()
                    .getText(signalRService.getResources().getIdentifier("app_name", "string", signalRService.getPackageName())).toString();
            String format = String.format(signalRService.getResources().getString(R.string.notifications_appointment_in_progress), str);
            Uri defaultUri = RingtoneManager.getDefaultUri(2);
            signalRService.notifier.createNotificationChannel(R.string.notifications_join_appointment_channel_name,
                    R.string.notifications_join_appointment_channel_description, "actionJoin", 2);
            signalRService.startForeground(351937, signalRService.notifier.buildNotification(charSequence, format,
                    "actionJoin", defaultUri, null).build());
        }
    }
}

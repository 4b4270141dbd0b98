/*
 * Consumer that starts SignalRService once an appointment arrives, choosing the start call by
 * platform version. The appointment only triggers the start; its contents are not read.
 */
package app.signalr;

import android.content.Intent;
import android.os.Build;

import com.syrolio.webservice.entities.DcaAppointment;

import io.reactivex.functions.Consumer;

public final class ServiceStarter implements Consumer {
  public final NotificationHubManager notificationHubManager;
  public final Intent intent;

  public ServiceStarter(NotificationHubManager notificationHubManager, Intent intent) {
    this.notificationHubManager = notificationHubManager;
    this.intent = intent;
  }

  @Override
  public final void accept(Object obj) {
    NotificationHubManager notificationHubManager = this.notificationHubManager;
    Intent intent = this.intent;
    DcaAppointment dcaAppointment = (DcaAppointment) obj;
    String message = "startSignalRServiceFromBackground() called with: service = [" + intent + "]";
    // From API 26, startForegroundService is needed to start a service from the background, and
    // that service must then call startForeground soon; below API 26 plain startService is used.
    if (Build.VERSION.SDK_INT < 26) {
      notificationHubManager.context.startService(intent);
    } else {
      notificationHubManager.context.startForegroundService(intent);
    }
  }
}

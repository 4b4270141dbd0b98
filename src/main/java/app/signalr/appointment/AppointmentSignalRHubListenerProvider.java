package app.signalr.appointment;

import com.syrolio.signalr.controller.AppointmentSignalRHubListener;

import io.reactivex.subjects.PublishSubject;

public final class AppointmentSignalRHubListenerProvider implements z.a.a {
  public final z.a.a<PublishSubject> hubListenerProvider;

  public AppointmentSignalRHubListenerProvider(
      z.a.a<PublishSubject> hubListenerProvider) {
    this.hubListenerProvider = hubListenerProvider;
  }

  @Override
  public Object get() {
    return new AppointmentSignalRHubListener(hubListenerProvider.get());
  }
}

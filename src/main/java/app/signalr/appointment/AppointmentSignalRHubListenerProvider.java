/*
 * Builds a new AppointmentSignalRHubListener on every get(), passing it whatever PublishSubject
 * the injected provider returns at that moment; nothing is cached here.
 */
package app.signalr.appointment;

import com.syrolio.signalr.controller.AppointmentSignalRHubListener;

import io.reactivex.subjects.PublishSubject;

public final class AppointmentSignalRHubListenerProvider implements javax.inject.Provider {
  public final javax.inject.Provider<PublishSubject> hubListenerProvider;

  public AppointmentSignalRHubListenerProvider(
      javax.inject.Provider<PublishSubject> hubListenerProvider) {
    this.hubListenerProvider = hubListenerProvider;
  }

  @Override
  public Object get() {
    return new AppointmentSignalRHubListener(hubListenerProvider.get());
  }
}

/*
 * Provider that builds a NotificationHubManager from nine injected providers and calls each
 * provider once per get. Whether successive managers share their hub client, hub state, scheduler
 * holder or disposables depends on what those providers return. The CompositeDisposable supplied
 * here is the one the manager fills from startJob and StartServiceAction and clears on disconnect.
 */
package app.signalr;

import android.content.Context;

import app.appointment.detail.ContextAndSchedulers;
import app.booking2.AppointmentDoctorSource;
import app.booking2.GpRepository;
import app.patientapi.AuthService;
import app.signalr.appointment.AppointmentStatusNotifier;
import app.signalr.appointment.SignalRAppointmentStatusSource;
import app.signalr.appointment.SignalRConnectionManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationHubManagerFactory implements Provider {
  public final Provider<GpRepository> authServiceProvider;

  public final Provider<AppointmentDoctorSource> sessionServiceProvider;

  public final Provider<AuthService> settingsProvider;

  public final Provider<SignalRAppointmentStatusSource> connectionPolicyProvider;

  public final Provider<SignalRConnectionManager> hubClientProvider;

  public final Provider<AppointmentStatusNotifier> hubStateProvider;

  public final Provider<ContextAndSchedulers> schedulerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  /**
   * The parameters come in the same order as those of the NotificationHubManager constructor, and
   * get passes them on in that order.
   */
  public NotificationHubManagerFactory(Provider<GpRepository> authServiceProvider,
                                       Provider<AppointmentDoctorSource> sessionServiceProvider,
                                       Provider<AuthService> settingsProvider,
                                       Provider<SignalRAppointmentStatusSource> connectionPolicyProvider,
                                       Provider<SignalRConnectionManager> hubClientProvider,
                                       Provider<AppointmentStatusNotifier> hubStateProvider, Provider<ContextAndSchedulers> schedulerProvider, Provider<Context> contextProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.settingsProvider = settingsProvider;
    this.connectionPolicyProvider = connectionPolicyProvider;
    this.hubClientProvider = hubClientProvider;
    this.hubStateProvider = hubStateProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    // Each get builds a new manager, and state such as active subscriptions lives only in the
    // instance returned.
    return new NotificationHubManager(this.authServiceProvider.get(), this.sessionServiceProvider.get(), this.settingsProvider.get(), this.connectionPolicyProvider.get(), this.hubClientProvider.get(), this.hubStateProvider.get(), this.schedulerProvider.get(), this.contextProvider.get(), this.disposablesProvider.get());
  }
}

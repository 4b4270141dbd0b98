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

import z.a.a;

/**
 * Each get() builds a new NotificationHubManager from nine providers.
 */
public final class NotificationHubManagerFactory implements a {
  public final a<GpRepository> authServiceProvider;

  public final a<AppointmentDoctorSource> sessionServiceProvider;

  public final a<AuthService> settingsProvider;

  public final a<SignalRAppointmentStatusSource> connectionPolicyProvider;

  public final a<SignalRConnectionManager> hubClientProvider;

  public final a<AppointmentStatusNotifier> hubStateProvider;

  public final a<ContextAndSchedulers> schedulerProvider;

  public final a<Context> contextProvider;

  public final a<CompositeDisposable> disposablesProvider;

  public NotificationHubManagerFactory(a<GpRepository> authServiceProvider,
                                       a<AppointmentDoctorSource> sessionServiceProvider,
                                       a<AuthService> settingsProvider,
                                       a<SignalRAppointmentStatusSource> connectionPolicyProvider,
                                       a<SignalRConnectionManager> hubClientProvider,
                                       a<AppointmentStatusNotifier> hubStateProvider, a<ContextAndSchedulers> schedulerProvider, a<Context> contextProvider, a<CompositeDisposable> disposablesProvider) {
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
    // Arguments follow the constructor's order, which starts with authService before
    // sessionService.
    return new NotificationHubManager(this.authServiceProvider.get(), this.sessionServiceProvider.get(), this.settingsProvider.get(), this.connectionPolicyProvider.get(), this.hubClientProvider.get(), this.hubStateProvider.get(), this.schedulerProvider.get(), this.contextProvider.get(), this.disposablesProvider.get());
  }
}

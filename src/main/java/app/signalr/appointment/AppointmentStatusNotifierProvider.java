/*
 * Creates an AppointmentStatusNotifier on every get(), pulling each of its five dependencies from
 * its own provider at call time. Nothing is cached, so two calls give two notifiers, each with its
 * own subjects; whether they share a CompositeDisposable or scheduler depends on how those
 * providers are scoped.
 */
package app.signalr.appointment;

import app.appointment.binding.SchedulerProvider;
import app.booking2.AppointmentDoctorSource;
import app.booking2.AppointmentService;

import io.reactivex.disposables.CompositeDisposable;

public final class AppointmentStatusNotifierProvider implements javax.inject.Provider {
  public final javax.inject.Provider<SignalRAppointmentStatusSource> hubListenerProvider;

  public final javax.inject.Provider<AppointmentDoctorSource> joinManagerProvider;

  public final javax.inject.Provider<AppointmentService> appointmentsManagerProvider;

  public final javax.inject.Provider<CompositeDisposable> disposablesProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public AppointmentStatusNotifierProvider(
      javax.inject.Provider<SignalRAppointmentStatusSource> hubListenerProvider,
      javax.inject.Provider<AppointmentDoctorSource> joinManagerProvider,
      javax.inject.Provider<AppointmentService> appointmentsManagerProvider,
      javax.inject.Provider<CompositeDisposable> disposablesProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.hubListenerProvider = hubListenerProvider;
    this.joinManagerProvider = joinManagerProvider;
    this.appointmentsManagerProvider = appointmentsManagerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the constructor's order; the notifier rejects a null coming from any
    // provider.
    return new AppointmentStatusNotifier(hubListenerProvider.get(), joinManagerProvider.get(), appointmentsManagerProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }
}

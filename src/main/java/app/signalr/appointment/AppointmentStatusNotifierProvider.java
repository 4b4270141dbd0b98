package app.signalr.appointment;

import app.appointment.binding.SchedulerProvider;
import app.booking2.AppointmentDoctorSource;
import app.booking2.AppointmentService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds the appointment status notifier from five providers.
 */
public final class AppointmentStatusNotifierProvider implements z.a.a {
  public final z.a.a<SignalRAppointmentStatusSource> hubListenerProvider;

  public final z.a.a<AppointmentDoctorSource> joinManagerProvider;

  public final z.a.a<AppointmentService> appointmentsManagerProvider;

  public final z.a.a<CompositeDisposable> disposablesProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public AppointmentStatusNotifierProvider(
      z.a.a<SignalRAppointmentStatusSource> hubListenerProvider,
      z.a.a<AppointmentDoctorSource> joinManagerProvider,
      z.a.a<AppointmentService> appointmentsManagerProvider,
      z.a.a<CompositeDisposable> disposablesProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
    this.hubListenerProvider = hubListenerProvider;
    this.joinManagerProvider = joinManagerProvider;
    this.appointmentsManagerProvider = appointmentsManagerProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Each get builds a new notifier with its own subjects, and every dependency is fetched from
    // its provider at that moment. Subscribers see events only from the instance they hold.
    return new AppointmentStatusNotifier(hubListenerProvider.get(), joinManagerProvider.get(), appointmentsManagerProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }
}

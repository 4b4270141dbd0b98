package app.booking2;

import app.webservice.api.AppointmentApi;
import app.appointment.binding.SchedulerProvider;

/**
 * Builds a new AppointmentSlotRepository on every get() call from the appointment API and
 * schedulers.
 */
public final class InfoFactory implements z.a.a {
  public final z.a.a<AppointmentApi> serviceProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public InfoFactory(z.a.a<AppointmentApi> serviceProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new AppointmentSlotRepository(serviceProvider.get(), schedulerProvider.get());
  }
}

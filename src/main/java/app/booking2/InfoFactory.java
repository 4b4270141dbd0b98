/*
 * Provider that builds a new AppointmentSlotRepository on each get(). It resolves the API and
 * scheduler providers at that moment, not at construction.
 */
package app.booking2;

import app.webservice.api.AppointmentApi;
import app.appointment.binding.SchedulerProvider;

public final class InfoFactory implements javax.inject.Provider {
  public final javax.inject.Provider<AppointmentApi> serviceProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public InfoFactory(javax.inject.Provider<AppointmentApi> serviceProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so every call yields a distinct repository.
    return new AppointmentSlotRepository(serviceProvider.get(), schedulerProvider.get());
  }
}

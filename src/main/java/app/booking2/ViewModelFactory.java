/*
 * Provider that builds a new AvailabilityCheckerImpl on each get(). It resolves the postcode API
 * and the scheduler at that moment.
 */
package app.booking2;

import app.webservice.api.PostcodeApi;
import app.appointment.binding.SchedulerProvider;

public final class ViewModelFactory implements javax.inject.Provider {
  public final javax.inject.Provider<PostcodeApi> serviceProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ViewModelFactory(javax.inject.Provider<PostcodeApi> serviceProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so every call yields a distinct checker.
    return new AvailabilityCheckerImpl(serviceProvider.get(), schedulerProvider.get());
  }
}
